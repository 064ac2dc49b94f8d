package com.chartboost.heliumsdk.impl

/**
 * What JSON templates are parsed in: the logger for errors of optional fields, and the templates
 * registered by id.
 */
interface Environment2 {
    val context: ErrorLogger
    val repository: TemplateRepository

    val logger: ErrorLogger get() = context
    val templates: TemplateRepository get() = repository

    fun templates(): TemplateRepository = repository

    fun getConfig(): Envelope = context
}
