/*
 * Builds a Firebase JSON data encoder from the encoders it is given, then writes objects as JSON
 * to one Writer. Callers call write for each object and then finish to flush the writer.
 */
package app.encoding

import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import java.io.Writer

@Suppress("UNCHECKED_CAST")
class JsonEncoderContext(
    val jsonWriter: Writer,
    objectEncoders: Map<Class<*>, ObjectEncoder<*>>,
    valueEncoders: Map<Class<*>, ValueEncoder<*>>,
    fallbackEncoder: ObjectEncoder<Any>,
    ignoreNullValues: Boolean
) {
    private val encoder = JsonDataEncoderBuilder().apply {
        // The maps are keyed by wildcard types, so the unchecked casts are needed to reach the
        // registerEncoder overloads.
        objectEncoders.forEach { (c, e) -> registerEncoder(c as Class<Any>, e as ObjectEncoder<Any>) }
        valueEncoders.forEach { (c, e) -> registerEncoder(c as Class<Any>, e as ValueEncoder<Any>) }
        registerFallbackEncoder(fallbackEncoder)
        ignoreNullValues(ignoreNullValues)
    }.build()

    /**
     * A null obj throws NullPointerException at the !! before anything is encoded.
     */
    fun write(obj: Any?) = encoder.encode(obj!!, jsonWriter)

    /**
     * Flushes the writer but does not close it.
     */
    fun finish() = jsonWriter.flush()
}
