package com.chartboost.heliumsdk.impl

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each JSON template parses good values into its model and refuses a value its rule refuses.
 */
@RunWith(RobolectricTestRunner::class)
class TemplatesTest {
    private val errors = mutableListOf<Exception>()

    private fun env(templates: Map<String, Any> = emptyMap()) = object : Environment2 {
        override val context = ErrorLogger { errors.add(it) }
        override val repository = TemplateRepository(templates)
    }

    private fun assertRefused(read: () -> Unit) {
        val error = runCatching(read).exceptionOrNull()
        assertTrue("expected a refusal, got $error", error is IllegalArgumentException)
    }

    @Test
    fun animationSpecReadsItsFieldsAndFallsBackOnRefusedOnes() {
        val spec = AnimationSpec.CREATOR(env(), JSONObject("""{"duration": 300, "interpolator": "linear", "start_delay": 20}"""))
        assertEquals(300L, spec.duration.value)
        assertEquals(Easing.LINEAR, spec.interpolator.value)
        assertEquals(20L, spec.startDelay.value)

        // The refused values are collected, not logged, in an ExceptionCollector.
        val collector = ExceptionCollector(env())
        val refused = AnimationSpec.fromJson(collector, JSONObject("""{"duration": -1, "interpolator": "bounce"}"""))
        assertEquals(200L, refused.duration.value)
        assertEquals(Easing.EASE_IN_OUT, refused.interpolator.value)
        assertEquals(0L, refused.startDelay.value)
        assertEquals(2, collector.exceptions.size)
        assertEquals(0, errors.size)
    }

    @Test
    fun sizeParsesEachTypeAndRegisteredTemplates() {
        val fixed = Size2.CREATOR(env(), JSONObject("""{"type": "fixed", "value": 48}""")) as Size2.FixedSize
        assertEquals(48L, fixed.value.value.value)
        val match = Size2.CREATOR(env(), JSONObject("""{"type": "match_parent", "weight": 2}""")) as Size2.MatchParentSize
        assertEquals(2.0, match.value.weight!!.value, 0.0)
        val wrap = Size2.CREATOR(env(), JSONObject("""{"type": "wrap_content", "constrained": true}""")) as Size2.WrapContentSize
        assertEquals(true, wrap.value.constrained!!.value)
        val half = object : SizeTemplate {
            override fun resolve(env: Environment2, json: JSONObject) = Size2.FixedSize(FixedSizeValue(LottieValue.constant(50L)))
        }
        assertEquals(50L, (Size2.CREATOR(env(mapOf("half" to half)), JSONObject("""{"type": "half"}""")).value() as FixedSizeValue).value.value)

        assertRefused { Size2.CREATOR(env(), JSONObject("""{"type": "fixed", "value": -1}""")) }
        assertRefused { Size2.CREATOR(env(), JSONObject("""{"type": "unknown"}""")) }
        Size2.CREATOR(env(), JSONObject("""{"type": "match_parent", "weight": 0}"""))
        assertEquals(1, errors.size)
    }

    @Test
    fun nameValueTemplateResolvesItsFieldsFromTheTemplateOrTheData() {
        val template = NameValueTemplate(env(), null, false, JSONObject("""{"name": "title", "${'$'}value": "text"}"""))
        assertEquals(NameValue("title", "Hello"), template.resolve(env(), JSONObject("""{"text": "Hello"}""")))

        val child = NameValueTemplate(env(), template, false, JSONObject("""{"name": ""}"""))
        assertEquals(1, errors.size)
        assertEquals(NameValue("title", "Hi"), child.resolve(env(), JSONObject("""{"text": "Hi"}""")))
        assertRefused { NameValueTemplate(env(), null, false, JSONObject("{}")).resolve(env(), JSONObject("""{"name": "", "value": "v"}""")) }
    }

    @Test
    fun shapeTemplateResolvesAShapeDrawableColor() {
        val shape = ShapeTemplate.PARSER(env(), JSONObject("""{"type": "shape_drawable", "color": "#ff0000"}"""))
        assertEquals(0xffff0000.toInt(), (shape.resolve(env(), JSONObject()) as ShapeResult.Resolved).value)
        val linked = ShapeTemplate.PARSER(env(), JSONObject("""{"type": "shape_drawable", "${'$'}color": "fill"}"""))
        assertEquals(0xff00ff00.toInt(), (linked.resolve(env(), JSONObject("""{"fill": "#00ff00"}""")) as ShapeResult.Resolved).value)

        assertRefused { ShapeTemplate.PARSER(env(), JSONObject("""{"type": "circle"}""")) }
        assertRefused { linked.resolve(env(), JSONObject("""{"fill": "green-ish"}""")) }
        assertNull(ShapeDrawableTemplate(env(), null, false, JSONObject("""{"color": "nope"}""")).color.value)
    }

    @Test
    fun layoutReadersReadGoodValuesAndFallBackOnRefusedOnes() {
        val json = JSONObject(
            """{"n": 5, "d": 0.5, "s": "x", "e": [{}], "t": ["state_change"], "style": {"mode": "dark"}, "dim": {"value": 4},
               "bad_n": -1, "bad_d": 2, "bad_s": "", "bad_e": [], "bad_t": ["bogus"], "bad_style": {"mode": "dim"}, "bad_dim": {"value": -4}}"""
        )
        val env = env()
        assertEquals(5L, LongValueReader("n", json, env).value)
        assertEquals(0.5, DoubleValueReader("d", json, env).value, 0.0)
        assertEquals("x", StringValueReader("s", json, env))
        assertEquals(1, EntriesReader("e", json, env)!!.size)
        assertEquals(listOf(TriggerType.STATE_CHANGE), TriggersReader("t", json, env))
        assertEquals(Layout.Style.Mode.DARK, StyleReader("style", json, env).mode.value)
        assertEquals(4.0, DimensionReader("dim", json, env).value.value, 0.0)

        assertEquals(Constants5.longDefault, LongValueReader("bad_n", json, env))
        assertEquals(Constants5.doubleDefault, DoubleValueReader("bad_d", json, env))
        assertNull(StringValueReader("bad_s", json, env))
        assertNull(EntriesReader("bad_e", json, env))
        assertNull(TriggersReader("bad_t", json, env))
        assertEquals(Layout.Style.Mode.LIGHT, StyleReader("bad_style", json, env).mode.value)
        assertEquals(Constants5.dimensionDefault, DimensionReader("bad_dim", json, env))
        assertEquals(7, errors.size)
    }
}
