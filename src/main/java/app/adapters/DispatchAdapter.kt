/*
 * Bundles many unrelated callbacks and factories into one class: the integer `type` fixed at
 * construction picks the behaviour, and the untyped `value` holds whatever that behaviour casts it
 * to. The secondary constructors fix some pairings: 9 for a list, 7 for a log uploader, 4 for a
 * consent map, and 16 for a context wrapped in an InstanceFactory. The (value, i) constructor
 * allows any pairing. Only build, get, onChange and toString branch on `type`; every other method
 * casts `value` unconditionally, so calling one on an instance built for a different purpose
 * throws ClassCastException. The type-4 consent map is filled by setConsent and putValue, encoded
 * by toString, and rebuilt by parseFromString.
 */
package app.adapters

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import app.components.ProvidedComponent
import app.config.ConfigValue
import app.databinding.ChangeEmailBinding2
import app.databinding.ChangeSecretQuestionBindingImpl
import app.databinding.FilterOrdersBinding
import app.databinding.LoginBindingImpl
import app.databinding.PaymentFormBinding2
import app.databinding.PinCodeBinding2
import app.databinding.ActivityResetPasswordBinding
import app.encoding.EncoderConfig
import app.encoding.JsonEncoderContext
import app.factories.ComponentFactory
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.UriLoader
import app.measurement.ConsentSource
import app.measurement.ConsentType
import app.measurement.ErrorEventLogger
import app.measurement.EventRecorder
import app.measurement.LogEventCallback
import app.measurement.LogStream
import app.measurement.LogUploader
import app.measurement.MeasurementService
import app.models.MainViewModel2
import net.ixleza.ResponseCallback
import app.pdf.PdfSource
import app.ui.helpers.AppPreferences
import app.ui.helpers.NavigationAction
import app.tasks.TaskUtils
import app.tasks.ValueHolder
import app.transport.TransportClient
import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory
import com.google.android.datatransport.runtime.dagger.internal.Preconditions
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.internal.measurement.P4
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.q_2
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import java.io.IOException
import java.io.StringWriter
import java.util.EnumMap
import javax.inject.Provider
import org.json.JSONObject

class DispatchAdapter(val type:Int):
    LogEventCallback,
    ErrorEventLogger,
    Provider<Any>,
    Continuation<Any?, Any>,
    ComponentFactory,
    PdfSource,
    ModelLoaderFactory<Any, AssetFileDescriptor>,
    AssetUriLoader.AssetFetcherFactory<AssetFileDescriptor>,
    UriLoader.LocalUriFetcherFactory<AssetFileDescriptor>,
    ResponseCallback,
    InverseBindingListener {
    /**
     * The payload every method casts. It stays null when only the primary constructor runs, so any
     * method that casts it to a non-null type then fails.
     */
    @JvmField
    var value:Any?=null
    /**
     * General pairing of an arbitrary payload with a type code; nothing checks that the two agree.
     */
    constructor(value:Any,i:Int)
            :this(i){
        this.value = value
    }

    constructor(list:List<*>)
            :this(9){
        this.value = list
    }
    constructor(uploader: LogUploader, s: String)
            :this(7){
        this.value = uploader
    }
    /**
     * Starts type 4 with an empty map. toString still emits one code per consent type, because
     * missing entries encode as UNSET.
     */
    constructor()
            :this(4){
        value = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
    }

    constructor( enumMap:EnumMap<ConsentType, ConsentSource>)
            :this(4){
        // Copies into a fresh EnumMap, so later setConsent or putValue calls change this
        // instance's map and not the caller's.
        value = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java).apply {
            putAll(enumMap)
        }
    }

    constructor(context: Context)
            :this(16){
        // Wrapping the context makes `value` a Provider. A type-16 instance falls into get()'s
        // default branch, which reads the Context back through Provider.get().
        value = InstanceFactory.create(context)
    }
    /**
     * Requires `value` to be an EncoderConfig. Flushing the JSON writer last pushes any buffered
     * output into the StringWriter before it is read. On IOException the text written so far is
     * returned.
     */
    fun serialize(obj: Any?): String{
        val stringWriter = StringWriter()
        try {
            val config = (value as EncoderConfig)
            val encoder = JsonEncoderContext(
                stringWriter,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
            )
            encoder.write(obj)
            encoder.finish()
            encoder.jsonWriter.flush()
        } catch (unused: IOException) {
        }
        return stringWriter.toString()
    }
    override fun openDocument(core: PdfiumCore): PdfDocument{
        // `value` must hold the whole document as a ByteArray.
        return core.newDocument(value as ByteArray)
    }
    /**
     * Only i, e and bArr are forwarded, and the uploader is always told true whatever the other
     * arguments say.
     */
    override fun onLogEvent(s: String?, i: Int, e: Throwable?, bArr: ByteArray?, map: Map<String, List<String>>?) {
        (value as LogUploader).onUploadResult(true, i, e, bArr)
    }

    override fun build(registry: MultiModelLoaderFactory): ModelLoader<Any, AssetFileDescriptor> {
        // Type 17 reads assets through `value` as AssetManager and uses this object's
        // buildFetcher. Type 18 resolves resource ids through the registry's
        // Uri-to-AssetFileDescriptor loader. Any other type gets a UriLoader whose fetchers come
        // from build(uri), which needs `value` to be a ContentResolver.
        return when(type){
            17->{
                AssetUriLoader(value as AssetManager,this)
            }
            18->{
                ResourceLoader(value as Resources,registry.build(Uri::class.java,AssetFileDescriptor::class.java))
            }
            else->{
                UriLoader(this)
            }
        } as ModelLoader<Any, AssetFileDescriptor>
    }

    override fun teardown() {}

    override fun buildFetcher(assetManager: AssetManager, str: String): DataFetcher<AssetFileDescriptor> {
        return FileDescriptorAssetPathFetcher(assetManager,str)
    }

    /**
     * Any non-empty str throws. Otherwise the bundle is recorded as an "_err" event with origin
     * "auto", stamped with the current wall-clock time.
     */
    override fun logErrorEvent(str: String?, str2: String?, bundle: Bundle?) {
        val recorder = value as EventRecorder
        if (!TextUtils.isEmpty(str)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        recorder.recordEvent("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    /**
     * Type 8 returns the component held by the wrapped object after a null check. Type 14 builds a
     * TransportClient from the Context in a ValueHolder. Every other type, including 16, creates a
     * schema manager for the fixed events database name from a Context Provider.
     */
    override fun get(): Any {
        return when(type){
            8->{
                val component = (value as q_2<*>).c_2 as ProvidedComponent
                Preconditions.checkNotNull(component)
                component
            }
            14->{
                TransportClient(
                    (value as ValueHolder).value as Context,
                    DefaultClock.getInstance(),
                    ConfigValue(11)
                )
            }
            else-> {
                SchemaManager_Factory.newInstance(
                    (value as Provider<*>).get() as Context,
                    "com.google.android.datatransport.events",
                    EventStoreModule_SchemaVersionFactory.schemaVersion()
                )
            }
        }
    }
    /**
     * Maps codes to sources: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, and 30 gives
     * INITIALIZATION. Any other code, for example 5, stores UNSET explicitly, which overwrites any
     * earlier source for that consent type.
     */
    fun setConsent(consentType: ConsentType, i: Int) {
        var source = ConsentSource.UNSET
        if (i == -30) {
            source = ConsentSource.TCF
        } else if (i == -20) {
            source = ConsentSource.API
        } else if (i == -10) {
            source = ConsentSource.MANIFEST
        } else if (i != 0) {
            if (i == 30) {
                source = ConsentSource.INITIALIZATION
            }
        } else {
            source = ConsentSource.API
        }
        (value as EnumMap<ConsentType, ConsentSource>).put(consentType, source)
    }
    /**
     * Stores the source as given, with no code translation.
     */
    fun putValue(consentType: ConsentType, source: ConsentSource) {
        (value as EnumMap<ConsentType, ConsentSource>).put(consentType, source)
    }
    fun logWithLevel(level: P4, str: String?, args: List<Any?>, isInternal: Boolean, isService: Boolean) {
        val service = value as MeasurementService
        val v: LogStream
        // ERROR and WARN split three ways, with isInternal checked first. For example, ERROR with
        // isInternal false and isService true goes to serviceError. Levels other than the four
        // named ones go to info.
        v = when (level) {
            P4.DEBUG -> service.getLog().debug
            P4.ERROR -> when {
                isInternal -> service.getLog().internalError
                !isService -> service.getLog().clientError
                else -> service.getLog().serviceError
            }
            P4.WARN -> when {
                isInternal -> service.getLog().internalWarning
                !isService -> service.getLog().clientWarning
                else -> service.getLog().serviceWarning
            }
            P4.VERBOSE -> service.getLog().verbose
            else -> service.getLog().info
        }

        // One to three arguments use the matching overload. With zero arguments, or more than
        // three, only str is logged and the arguments are dropped.
        when (args.size) {
            1 -> v.logWithArg(args[0], str)
            2 -> v.logWithTwoArgs(str, args[0], args[1])
            3 -> v.logWithThreeArgs(str, args[0], args[1], args[2])
            else -> v.log(str)
        }
    }

    override fun onChange() {
        // Each type pulls the current text from one field of its binding into the matching
        // view-model value. A null view model or property skips the write silently. Any type
        // outside 23 to 28 is treated as ActivityResetPasswordBinding.
        when(type){
            23->{
                (value as ChangeEmailBinding2).also {
                    val text = TextViewBindingAdapter.getTextString(it.confirmEdit)
                    it.mViewModel?.newEmail?.value = text
                }
            }
            24->{
                (value as ChangeSecretQuestionBindingImpl).also {
                    val text = TextViewBindingAdapter.getTextString(it.etSecretAnswer)
                    it.mViewModel?.selectedSecretAnswer?.value = text
                }
            }
            25->{
                (value as FilterOrdersBinding).also {
                    val text = TextViewBindingAdapter.getTextString(it.requestCodeInput)
                    it.viewModel?.requestCode?.value = text
                }
            }
            26->{
                (value as LoginBindingImpl).also {
                    val text = TextViewBindingAdapter.getTextString(it.secondEditText)
                    it.viewModel?.password?.value = text
                }
            }
            27->{
                (value as PaymentFormBinding2).also {
                    val text = TextViewBindingAdapter.getTextString(it.cardHolderEchoInput)
                    it.mViewModel?.cardNameHolder?.value = text
                }
            }
            28->{
                (value as PinCodeBinding2).also {
                    val text = TextViewBindingAdapter.getTextString(it.pinView)
                    it.viewModel?.code?.value = text
                }
            }
            else->{
                (value as ActivityResetPasswordBinding).also {
                    val text = TextViewBindingAdapter.getTextString(it.editText3)
                    it.mViewModel?.passwordConfirmNew?.value = text

                }
            }
        }
    }
    /**
     * The loading flag is cleared first, so the UI stops waiting even though logout follows. The
     * raw response text is shown as the error.
     */
    override fun onFailure(response: String) {
        (value as MainViewModel2).apply {
            isLoading.value = false
            showErrorMessage.value = response
            logout()
        }
    }

    override fun onSuccess(response: String) {
        (value as MainViewModel2).apply {
            isLoading.value = false
            // optInt returns 0 when "result" is missing or not numeric, so 0 is then stored as
            // PERSON_ID. Malformed JSON throws from the JSONObject constructor after isLoading is
            // already false, and before preferences or navigation change.
            JSONObject(response).optInt("result", 0).apply {
                AppPreferences.sharedPreferences.edit()
                    .putInt("PERSON_ID", this)
                    .apply()
                getFCMToken()
                doAction.value = NavigationAction.GO_TO_MAIN
            }
        }
    }

    /**
     * The task argument is ignored. A copy of the stored list is returned as an already-completed
     * task, so callers cannot mutate `value` through the result.
     */
    override fun then(task: Task<Any?>): Any {
        var collection = ArrayList<Any?>()
        collection.addAll(value as List<Any?>)
        return TaskUtils.forResult(collection)
    }

    override fun build(uri: Uri): DataFetcher<AssetFileDescriptor> {
        // The nullable cast lets a null `value` pass through to the fetcher.
        return AssetFileDescriptorLocalUriFetcher(value as ContentResolver?,uri)
    }

    override fun toString(): String {
        return when (type) {
            4 -> {
                // "1" followed by one code per consent type; missing entries count as UNSET
                var valueOf = StringBuilder("1")
                for (consentType: ConsentType in ConsentType.values()) {
                    val source = (value as EnumMap<ConsentType, ConsentSource>)[consentType] ?: ConsentSource.UNSET
                    valueOf.append(ConsentSource.toCode(source))
                }
                valueOf.toString()
            }
            else-> super.toString()

        }
    }

    companion object {
        // Reads the format written by toString; anything else yields an empty map
        @JvmStatic
        fun parseFromString(str: String): DispatchAdapter {
            var enumMap = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            var i = 1
            // The string must be longer than the number of consent types and start with '1'.
            // Character i + 1 decodes to the i-th type, and any trailing characters beyond that
            // are ignored.
            return if (str.length > ConsentType.values().size && str[0] == '1') {
                for (consentType: ConsentType in ConsentType.values()) {
                    enumMap[consentType] = ConsentSource.fromCode(str.get(i))
                    i++
                }
                DispatchAdapter(enumMap)
            } else {
                DispatchAdapter()
            }
        }
    }

}
