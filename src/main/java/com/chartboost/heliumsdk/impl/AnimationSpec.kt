/*
 * Holds an animation's duration, interpolator and start delay, each as a LottieValue, and builds
 * them from JSON. fromJson reads each key through JsonParser with a converter and a validator, and
 * replaces any null result with the matching constant default from the companion. CREATOR wraps
 * fromJson, and Parser delegates to CREATOR, so both build the same way.
 */
package com.chartboost.heliumsdk.impl

import com.chartboost.heliumsdk.impl.SdkUtilityHelpers.validateAndFetch
import org.json.JSONObject

/**
 * AnimationSpec
 *
 * Configuration properties for an animation
 */
class AnimationSpec(@JvmField val duration: LottieValue<Long>, @JvmField val interpolator: LottieValue<Easing>, @JvmField val startDelay: LottieValue<Long>) : JsonEntity {

    companion object {

        /**
         * Constant 200, used when the "duration" read returns null.
         */
        @JvmField
        val DEFAULT_DURATION: LottieValue<Long> = LottieValue.constant(200L)
        @JvmField
        val DEFAULT_INTERPOLATOR: LottieValue<Easing> = LottieValue.constant(Easing.EASE_IN_OUT)
        /**
         * Constant 0, used when the "start_delay" read returns null.
         */
        @JvmField
        val DEFAULT_START_DELAY = LottieValue.constant(0L)

        @JvmField
        val DURATION_VALIDATOR = NonNegativeLongPredicate10.INSTANCE
        /**
         * Accepts a value only if it is an Easing.
         */
        @JvmField
        val INTERPOLATOR_VALIDATOR =
            ValueValidator.from(ArrayJoiner.first(Easing.values())) { it is Easing }
        @JvmField
        val START_DELAY_VALIDATOR = NonNegativeLongPredicate2.INSTANCE

        /**
         * Parses a JSON object into an `AnimationSpec` instance, falling back to the defaults for missing values
         */
        fun fromJson(env: Environment2, json: JSONObject): AnimationSpec {
            // The result is the logger passed to each of the three reads below.
            val logger = validateAndFetch(env, "env", json, "json")
            // Converts "duration" from a number to Long and checks it with DURATION_VALIDATOR; a
            // null read falls back to DEFAULT_DURATION.
            val duration = JsonParser.readOptionalValidatedExpression(json, "duration", ValueConverters.NUMBER_TO_LONG, DURATION_VALIDATOR, logger, DEFAULT_DURATION, TypeHelpers.LONG) ?: DEFAULT_DURATION
            // Unlike the two Long reads, this read also receives env and parses the value from a
            // string.
            val interpolator =
                JsonParser.readOptionalExpression(json, "interpolator", Easing.Converter.FROM_STRING, logger, env, DEFAULT_INTERPOLATOR, INTERPOLATOR_VALIDATOR)
                    ?: DEFAULT_INTERPOLATOR
            val startDelay =
                JsonParser.readOptionalValidatedExpression(json, "start_delay", ValueConverters.NUMBER_TO_LONG, START_DELAY_VALIDATOR, logger, DEFAULT_START_DELAY, TypeHelpers.LONG) ?: DEFAULT_START_DELAY
            return AnimationSpec(duration, interpolator, startDelay)
        }

        /**
         * Builds a new `AnimationSpec` instance from the parsing environment and a JSON object
         */
        @JvmField
        val CREATOR: (Environment2, JSONObject) -> AnimationSpec = { env, it -> fromJson(env, it) }

        @JvmField
        val PARSER = Parser
    }

    /** The creator under the name that the rules read. */
    object Parser : (Environment2, JSONObject) -> AnimationSpec by CREATOR
}
