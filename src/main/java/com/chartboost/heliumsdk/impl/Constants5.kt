/*
 * Reads single fields out of a JSONObject for Constants5, one singleton per field kind, and
 * includes instance checks for Orientation, Placement and Layout.Style.Mode. Each reader takes a
 * key, the JSON object and an Environment2. It hands the read to JsonFieldParser together with a
 * converter, an optional validator, env.logger and a type helper. Most readers return a default
 * from Constants5 or Constants5.Options when the parser yields null. The readers keep no state of
 * their own, so they can be called in any order and more than once.
 */
package com.chartboost.heliumsdk.impl

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

import org.json.JSONObject

/* Readers and type checks used when parsing Constants5 from JSON */

object LongValueReader: Function3<String, JSONObject, Environment2, Expression<Long>>
{
    /**
     * Takes key first and env last, matching the Function3 order shared by the other readers here.
     */
    override fun invoke(
        key: String,
        json: JSONObject,
        env: Environment2
    ): Expression<Long>
    {
        // Uses the validated read, which gets the validator and logger but not env itself. A null
        // result falls back to Constants5.longDefault, so callers always get a non-null
        // Expression.
        return JsonFieldParser.readOptionalExpressionValidated(json, key, ParsingConverters.numberToLong,
            Constants5.longValidator, env.logger, Constants5.longDefault,
            TypeHelpers.typeHelperLong) ?: Constants5.longDefault
    }
}

/**
 * Adapts the Constants5 constructor to a Function2 so a Constants5 can be built from just an
 * environment and a JSON object.
 */
object Constants5Creator: Function2<Environment2, JSONObject, Constants5>
{
    override fun invoke(
        env: Environment2,
        json: JSONObject
    ): Constants5
    {
        // The second and third constructor arguments are fixed at null and false; only env and
        // json vary per call.
        return Constants5(env, null, false, json)
    }
}

object ColorReader: Function3<String, JSONObject, Environment2, Expression<Int>>
{
    override fun invoke(
        key: String,
        json: JSONObject,
        env: Environment2
    ): Expression<Int>
    {
        // Converts the string with ParsingConverters.stringToColor and falls back to colorDefault.
        // AlternateColorReader uses the same converter and type helper, and differs only in its
        // default.
        return JsonFieldParser.readOptionalExpression(json, key, ParsingConverters.stringToColor,
            env.logger, env, Constants5.colorDefault, TypeHelpers.typeHelperColor) ?: Constants5.colorDefault
    }
}

object AlternateDimensionReader: Function3<String, JSONObject, Environment2, Dimension>
{
    override fun invoke(
        key: String,
        json: JSONObject,
        env: Environment2
    ): Dimension
    {
        // Parses a nested object through Dimension.CREATOR. A null result falls back to
        // alternateDimensionDefault, not the dimensionDefault that DimensionReader uses.
        return JsonFieldParser.readOptionalObject(json, key, Dimension.CREATOR,
            env.logger, env) ?: Constants5.alternateDimensionDefault
    }
}

object AlternateColorReader: Function3<String, JSONObject, Environment2, Expression<Int>>
{
    override fun invoke(
        key: String,
        json: JSONObject,
        env: Environment2
    ): Expression<Int>
    {
        // Same read as ColorReader, but the fallback is alternateColorDefault.
        return JsonFieldParser.readOptionalExpression(json, key, ParsingConverters.stringToColor,
            env.logger, env, Constants5.alternateColorDefault,
            TypeHelpers.typeHelperColor) ?: Constants5.alternateColorDefault
    }
}

object StringValueReader: Function3<String, JSONObject, Environment2, String?>
{
    override fun invoke(
        key: String,
        json: JSONObject,
        env: Environment2
    ): String?
    {
        // Has no default, so a null result reaches the caller. The result is cast with as, so
        // whatever readValidated returns must be a String or null, or the cast throws.
        return JsonFieldParser.readValidated(json, key, PassThroughConverter,
            Constants5.stringValidator, env.logger) as String?
    }
}

object EntriesReader: Function3<String, JSONObject, Environment2, List<ListEntry>?>
{
    override fun invoke(
        key: String,
        json: JSONObject,
        env: Environment2
    ): List<ListEntry>?
    {
        // Returns the list as the parser gives it, with no fallback, so a null stays null here.
        // Each element is built through ListEntry.CREATOR and the list is checked by
        // entriesValidator.
        return JsonFieldParser.readOptionalList(json, key, ListEntry.CREATOR,
            Constants5.entriesValidator, env.logger, env)
    }
}

object DoubleValueReader: Function3<String, JSONObject, Environment2, Expression<Double>>
{
    override fun invoke(
        key: String,
        json: JSONObject,
        env: Environment2
    ): Expression<Double>
    {
        // Double counterpart of LongValueReader, with its own validator and doubleDefault as the
        // fallback.
        return JsonFieldParser.readOptionalExpressionValidated(json, key, ParsingConverters.numberToDouble,
            Constants5.doubleValidator, env.logger, Constants5.doubleDefault,
            TypeHelpers.typeHelperDouble) ?: Constants5.doubleDefault
    }
}

object DisplayModeReader: Function3<String, JSONObject, Environment2, Expression<DisplayMode>>
{
    override fun invoke(
        key: String,
        json: JSONObject,
        env: Environment2
    ): Expression<DisplayMode>
    {
        // Maps text to a DisplayMode through DisplayMode.fromString. The type helper comes from
        // Constants5 rather than TypeHelpers, because DisplayMode is specific to this type.
        return JsonFieldParser.readOptionalExpression(json, key, DisplayMode.fromString,
            env.logger, env, Constants5.displayModeDefault,
            Constants5.typeHelperDisplayMode) ?: Constants5.displayModeDefault
    }
}

object DimensionReader: Function3<String, JSONObject, Environment2, Dimension>
{
    override fun invoke(
        key: String,
        json: JSONObject,
        env: Environment2
    ): Dimension
    {
        return JsonFieldParser.readOptionalObject(json, key, Dimension.CREATOR,
            env.logger, env) ?: Constants5.dimensionDefault
    }
}

object TriggersReader: Function3<String, JSONObject, Environment2, List<TriggerType>?>
{
    override fun invoke(
        key: String,
        json: JSONObject,
        env: Environment2
    ): List<TriggerType>?
    {
        // Converts each element with TriggerType.fromString and checks the list with
        // triggersValidator. Like EntriesReader, it has no default and may return null.
        return JsonFieldParser.readOptionalConvertedList(json, key, TriggerType.fromString,
            Constants5.triggersValidator, env.logger, env)
    }
}

object StyleReader: Function3<String, JSONObject, Environment2, Layout.Style>
{
    override fun invoke(
        key: String,
        json: JSONObject,
        env: Environment2
    ): Layout.Style
    {
        // Parses a nested Layout.Style object and falls back to Constants5.styleDefault.
        return JsonFieldParser.readOptionalObject(json, key, Layout.Style.CREATOR,
            env.logger, env) ?: Constants5.styleDefault
    }
}

object OrientationTypeCheck: Function1<Any, Boolean>
{
    override fun invoke(it: Any): Boolean
    {
        // Returns true only for an Orientation instance; any other value gives false.
        // PlacementTypeCheck and StyleModeTypeCheck do the same for their types.
        return it is Orientation
    }
}

object OptionsBooleanReader: Function3<String, JSONObject, Environment2, Expression<Boolean>>
{
    override fun invoke(
        key: String,
        json: JSONObject,
        env: Environment2
    ): Expression<Boolean>
    {
        // Reads a boolean through ParsingConverters.anyToBoolean, with
        // Constants5.Options.booleanDefault as both the fallback and the value passed to the
        // parser.
        return JsonFieldParser.readOptionalExpression(json, key, ParsingConverters.anyToBoolean,
            env.logger, env, Constants5.Options.booleanDefault,
            TypeHelpers.typeHelperBoolean) ?: Constants5.Options.booleanDefault
    }
}

object PlacementTypeCheck: Function1<Any, Boolean>
{
    override fun invoke(it: Any): Boolean
    {
        return it is Placement
    }
}

object StyleModeTypeCheck: Function1<Any, Boolean>
{
    override fun invoke(it: Any): Boolean
    {
        return it is Layout.Style.Mode
    }
}

object StyleModeReader: Function3<String, JSONObject, Environment2, Expression<Layout.Style.Mode>>
{
    override fun invoke(
        key: String,
        json: JSONObject,
        env: Environment2
    ): Expression<Layout.Style.Mode>
    {
        // Both the default and the type helper come from Constants5.Options, keeping the style
        // mode read within that nested scope.
        return JsonFieldParser.readOptionalExpression(json, key, Layout.Style.Mode.fromString,
            env.logger, env, Constants5.Options.styleModeDefault,
            Constants5.Options.typeHelperStyleMode) ?: Constants5.Options.styleModeDefault
    }
}

object ScaleReader: Function3<String, JSONObject, Environment2, Expression<Scale>>
{
    override fun invoke(
        key: String,
        json: JSONObject,
        env: Environment2
    ): Expression<Scale>
    {
        return JsonFieldParser.readOptionalExpression(json, key, Scale.fromString,
            env.logger, env, Constants5.Options.scaleDefault,
            Constants5.Options.typeHelperScale) ?: Constants5.Options.scaleDefault
    }
}

object OptionsDoubleReader: Function3<String, JSONObject, Environment2, Expression<Double>>
{
    override fun invoke(
        key: String,
        json: JSONObject,
        env: Environment2
    ): Expression<Double>
    {
        // Unlike DoubleValueReader, this read passes no validator, so any number accepted by
        // numberToDouble is kept; a null result falls back to Options.doubleDefault.
        return JsonFieldParser.readOptionalExpression(json, key, ParsingConverters.numberToDouble,
            env.logger, env, Constants5.Options.doubleDefault,
            TypeHelpers.typeHelperDouble) ?: Constants5.Options.doubleDefault
    }
}
