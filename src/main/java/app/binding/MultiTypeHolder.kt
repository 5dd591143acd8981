/*
 * Combines many unrelated callback roles in one class: Glide transition and model-loader
 * factories, a cache-key updater, data-binding inverse listeners, network and analytics callbacks,
 * a PDF source and a crash handler. Each instance carries a numeric type that picks the branch
 * where a method switches on it. It also carries a target that every method casts to the type it
 * needs, so a holder only works for roles its target fits, and a mismatch throws
 * ClassCastException. Only the transition factory changes target after construction.
 */
package app.binding

import analytics.EventReceiver
import android.app.Service
import android.content.ContentResolver
import android.content.res.AssetManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import app.adapters.DispatchAdapter
import app.pdf.PdfSource
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Option.CacheKeyUpdater
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.q_2
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import app.ui.helpers.NavigationAction
import crashlytics.CrashlyticsController
import crashlytics.FatalExceptionTask
import crashlytics.TaskUtils
import app.databinding.ChangeMobileBinding2
import app.databinding.ChangeSecretQuestionBindingImpl
import app.databinding.ForgetPasswordBindingImpl
import app.databinding.Step1FragmentBindingImpl
import app.databinding.FragmentStep3Binding
import app.databinding.ActivityResetPasswordBinding
import app.databinding.VerifyBankAccountBinding2
import app.databinding.VerifyCodeBinding
import app.databinding.VerifyAccountUsingESchoolBinding
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import measurement.Logger
import measurement.MeasurementRuntime
import measurement.ResponseHandler
import measurement.ResponseListener
import org.json.JSONObject
import app.components.ProvidedComponent
import ps.mtit.hokomati.features.payment.getMobile
import ps.mtit.hokomati.network.RequestManager
import net.ixleza.ResponseCallback
import settings.SettingsProvider
import validation.DocumentValidator
import app.models.MainViewModel2 as MainViewModel

class MultiTypeHolder: TransitionFactory<Drawable>, ResponseListener, Provider<ProvidedComponent>, EventReceiver, ModelLoaderFactory<Uri, InputStream>,
    AssetFetcherFactory<InputStream>, LocalUriFetcherFactory<InputStream>, ResponseCallback, InverseBindingListener, CacheKeyUpdater<Any>, PdfSource {
    /**
     * Read by onChange, build(multiFactory) and toString; other methods ignore it.
     */
    val type: Int;
    var target: Any?;

    /**
     * Starts with a null target whatever useDefault is, which suits the transition factory because
     * it creates its own target on first use.
     */
    constructor(type: Int, useDefault: Boolean): this(null, type) {}

    /**
     * Picks a default target by type: 25 gets an 8-byte ByteBuffer, 7 a HashMap, 9 an ArrayDeque,
     * 12 a ModelCache of size 500, and any other type a HashSet.
     */
    constructor(type: Int) : this(
        if (type != 25) if (type != 7) if (type != 9) if (type != 12) HashSet<Any?>() else ModelCache<Any, Any>(
            500L
        ) else ArrayDeque<Any?>() else HashMap<Any?, Any?>() else ByteBuffer.allocate(8),
        type
    )

    constructor(target: Any?, type: Int) :super() {
        this.type = type
        this.target = target
    }

    /**
     * Target must be a q_2, and its l field is returned as the component; a null there makes the
     * cast or checkNotNull throw.
     */
    override fun get(): ProvidedComponent {
        val service = (target as q_2<*>).l as ProvidedComponent
        Preconditions.checkNotNull(service)
        return service
    }

    override fun onEvent(bundle: Bundle) {
        (target as AnalyticsConnector).logEvent(
            "clx",
            "_ae", bundle)
    }

    fun getLogger(): Logger {
        // Target must be a Service; the logger is passed to checkInitialized before it is
        // returned.
        val logger = MeasurementRuntime.getInstance(target as Service, null, null).logger
        MeasurementRuntime.checkInitialized(logger)
        return logger
    }


    /**
     * Copies the edited view's current text into the matching view-model field, chosen by types 16
     * to 23, with every other type treated as the step-3 form; when the binding has no view model,
     * the safe calls skip the write.
     */
    override fun onChange() {
        when(type){
            16-> {
                val binding = target as ChangeMobileBinding2
                val text = DocumentValidator.textOf(binding.newMobileView2)
                binding.viewModel?.mobileNew?.value = text
            }
            17-> {
                val binding = target as ChangeSecretQuestionBindingImpl
                val mobile = getMobile(binding.toggleVerificationMethod)
                binding.mViewModel?.selectedVerificationMethod?.value = mobile
            }
            18-> {
                val binding = target as ForgetPasswordBindingImpl
                val text = TextViewBindingAdapter.getTextString(binding.mboundView3)
                binding.viewModel?.identityNumber?.value = text
            }
            19-> {
                val binding = target as ActivityResetPasswordBinding
                val text = TextViewBindingAdapter.getTextString(binding.editText)
                binding.mViewModel?.password?.value = text
            }
            20-> {
                val binding = target as VerifyCodeBinding
                val text = TextViewBindingAdapter.getTextString(binding.pinView)
                binding.viewModel?.code?.value = text
            }
            21-> {
                val binding = target as VerifyBankAccountBinding2
                val text = TextViewBindingAdapter.getTextString(binding.bankAccountInput)
                // This view model exposes bankAccNumber as a plain property, so it is assigned
                // directly instead of through value.
                binding.viewModel?.bankAccNumber = text
            }
            22-> {
                val binding = target as VerifyAccountUsingESchoolBinding
                val text = TextViewBindingAdapter.getTextString(binding.documentNumberField)
                binding.mViewModel?.documentNumber?.value = text
            }
            23-> {
                val binding = target as Step1FragmentBindingImpl
                val text = TextViewBindingAdapter.getTextString(binding.mboundView18)
                binding.mViewModel?.motherName?.value = text
            }
            else-> {
                val binding = target as FragmentStep3Binding
                val text = DocumentValidator.textOf(binding.secondMobileNumberView)
                binding.viewModel?.mobile?.value = text
            }
        }
    }

    override fun buildFetcher(assets: AssetManager, path: String): DataFetcher<InputStream> {
        return StreamAssetPathFetcher(assets, path)
    }

    override fun build(uri: Uri): DataFetcher<InputStream> {
        return StreamLocalUriFetcher(target as ContentResolver, uri)
    }

    /**
     * Type 11 yields an asset loader that reads from target as an AssetManager and uses
     * buildFetcher; every other type yields a UriLoader that calls build(uri), so target must then
     * be a ContentResolver.
     */
    override fun build(multiFactory: MultiModelLoaderFactory) =
        if (type != 11) UriLoader(this) else AssetUriLoader(
            target as AssetManager, this)

    override fun teardown() {}

    /**
     * Feeds the key bytes and then the frame as 8 big-endian bytes into the digest, so frame 1
     * adds 00 00 00 00 00 00 00 01 after the key.
     */
    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {
        val frame = value as Long
        messageDigest.update(keyBytes)
        // Every call on this holder shares the buffer, and the lock keeps one thread's rewind and
        // write from interleaving with another's before array() is read.
        synchronized(target as ByteBuffer) {
            (target as ByteBuffer).position(0)
            messageDigest.update((target as ByteBuffer?)!!.putLong(frame)!!.array())
        }
    }

    /**
     * Opens the File in target and hands the descriptor to PdfiumCore; a missing file throws
     * FileNotFoundException from ParcelFileDescriptor.open.
     */
    @Throws(FileNotFoundException::class)
    override fun openDocument(pdfiumCore: PdfiumCore): PdfDocument = pdfiumCore.newDocument(
        ParcelFileDescriptor.open(target as File?, 268435456))

    override fun onResponse(text: String, code: Int, error: Throwable?, bytes: ByteArray?, map: Map<String, List<String>>?) {
        (target as ResponseHandler).handleResponse(text, code, error, bytes, map)
    }

    /**
     * Images from the memory cache appear with no animation; every other source gets one 300 ms
     * cross-fade, which is created on first use, kept in target and reused.
     */
    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition<Drawable> = if (dataSource == DataSource.MEMORY_CACHE) NoTransition.get() else {
        if (target == null) {
            target = DrawableCrossFadeTransition(300, false)
        }
        target as DrawableCrossFadeTransition
    }

    /**
     * While holding the controller's lock, submits a fatal-exception task to its background worker
     * and blocks until the task ends, so concurrent crashes are handled one at a time.
     */
    fun onUncaughtException(settingsProvider: SettingsProvider, thread: Thread, throwable: Throwable) {
        val controller = target as CrashlyticsController
        synchronized(controller) {
            throwable.toString()
            thread.name
            Log.isLoggable("FirebaseCrashlytics", 3)
            val currentTimeMillis = System.currentTimeMillis()
            val task = controller.backgroundWorker.submit(
                FatalExceptionTask(
                    controller,
                    currentTimeMillis, throwable,
                    thread, settingsProvider
                )
            )
            try {
                TaskUtils.await(task)
            } catch (e: Exception) {
                // Failures while waiting are ignored
            }
        }
    }

    /**
     * Reads the result field from the reply, which is an empty string when absent, and posts it to
     * the person create-or-edit endpoint with the view model in target receiving the outcome.
     */
    override fun onSuccess(response: String) {
        val result = JSONObject(response).optString("result")
        RequestManager.postJson(
            "https://api.portal.example/api/services/app/Persons/CreateOrEdit",
            result, DispatchAdapter(target as MainViewModel, 21))
    }

    /**
     * Clears loading, shows the response as an error, calls getFCMToken and then requests
     * navigation to the main screen.
     */
    override fun onFailure(response: String) {
        val viewModel = target as MainViewModel
        viewModel.isLoading.value = false
        viewModel.showErrorMessage.value = response
        viewModel.getFCMToken()
        viewModel.doAction.value = NavigationAction.GO_TO_MAIN

    }

    override fun toString(): String {
        return when(type){
            // Type 2 wraps the target string in angle brackets, so abc prints as <abc>.
            2 -> "<" + target as String + ">"
            else -> super.toString()
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: MultiTypeHolder? = null;
    }
}
