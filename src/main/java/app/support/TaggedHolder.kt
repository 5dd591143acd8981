/*
 * Acts as one holder class that plays many unrelated roles, chosen by the constructor used: each
 * constructor sets an int tag and fills two untyped slots, primary and secondary, with the objects
 * that role needs. Every interface method casts those slots back to the types its matching
 * constructor stored, so a method works only on a holder built for its role. Of the methods, only
 * then(result) reads the tag, switching between two report paths and a worker-submission path.
 * getOrCreateList and findAssignableTypes share a key list and bucket map under the holder's
 * monitor. releaseLock shares a lock map and a lock pool under that same monitor.
 */
package app.support

import analytics.DefaultEventReceiver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.collection.ArrayMap
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import bitmap.AnimatedResource
import net.ixleza.ResponseCallback
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.model.MultiModelLoaderFactory as LoaderFactory
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener as TargetSizeListener
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as BufferedStream
import com.bumptech.glide.util.ExceptionPassthroughInputStream as ExceptionCatchingStream
import com.bumptech.glide.util.Preconditions
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory
import com.google.android.datatransport.runtime.time.UptimeClock
import com.google.android.datatransport.runtime.time.WallTimeClock as WallTimeSource
import com.google.android.gms.common.api.Api
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.shopgun.android.viewpager.CenteredViewPager
import config.Settings
import core.OriginEventReceiver
import events.EventReceiver
import locks.WriteLock
import app.ui.helpers.putObject
import javax.inject.Provider as ValueProvider
import recycling.LockPool
import registry.Entry
import reports.ReportController
import reports.ReportHandler
import reports.ResourceIds
import rpc.DirectExecutor
import rpc.MessageClient
import rpc.MessengerCompat
import rpc.ResultContinuation
import settings.AppInfo
import app.models.MainViewModel2 as UserViewModel
import work.TaggedContinuation
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import ps.mtit.hokomati.features.main.UserInfo
import ps.mtit.hokomati.network.model.AppResponse

/**
 * The implemented interfaces span image decoding, tasks, insets, dependency factories and network
 * callbacks, but each instance only fills the slots one of them needs.
 */
class TaggedHolder : ResponseCallback, Factory<Any>, ResourceEncoder<BitmapDrawable>, DecodeCallbacks, SuccessContinuation<Any?, Void?>,
    OnApplyWindowInsetsListener, Continuation<Bundle, Task<Bundle>> {
    /**
     * Fixed at construction; then(result) branches on 11 and 12 and treats every other value as
     * the worker-submission case.
     */
    @JvmField
    val tag: Int

    /**
     * Public and mutable; its runtime type depends entirely on which constructor or outside
     * assignment filled it.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Stores both values as given, for roles whose collaborators are passed in directly.
     */
    constructor(tag: Int, primary: Any?, secondary: Any?) {
        this.tag = tag
        this.primary = primary
        this.secondary = secondary
    }

    // Same as above, but the two values are given in the other order
    constructor(tag: Int, secondary: Any?, primary: Any?, swapped: Boolean) {
        this.tag = tag
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Leaves both slots null, so a caller must assign them before any method that casts them is
     * used.
     */
    constructor(tag: Int, unused: Boolean) {
        this.tag = tag
    }

    /**
     * Tag 2; buildSettingsUrl reads the AppInfo from primary, while the dispatcher only sits in
     * secondary.
     */
    constructor(appInfo: AppInfo, blockingDispatcher: CoroutineContext) {
        this.tag = 2
        this.primary = appInfo
        this.secondary = blockingDispatcher
    }

    /**
     * Tag 23; keeps the builder in primary and a fixed name string in secondary.
     */
    constructor(client: Api.AbstractClientBuilder<*, *>, value: Api.ClientKey<*>) {
        this.tag = 23
        this.secondary = "ClientTelemetry.API"
        this.primary = client
    }

    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        // After this constructor exactly one slot is non-null: primary holds a platform Messenger,
        // or secondary holds a MessengerCompat, depending on the binder's descriptor; any other
        // descriptor throws RemoteException.
        this.tag = 19
        val interfaceDescriptor = binder.interfaceDescriptor
        if (interfaceDescriptor != "android.os.IMessenger") {
            if (interfaceDescriptor != "com.google.android.gms.iid.IMessengerCompat") {
                "Invalid interface descriptor: $interfaceDescriptor"
                throw RemoteException()
            }
            this.secondary = MessengerCompat(binder)
            this.primary = null
        } else {
            this.primary = Messenger(binder)
            this.secondary = null
        }
    }

    constructor(tag: Int) {
        this.tag = tag
        // Tag 22 builds the key list and bucket map used by getOrCreateList and
        // findAssignableTypes; every tag other than 15, 21 and 22 gets the lock map and a LockPool
        // used by releaseLock.
        when (tag) {
            15 -> {
                this.primary = AtomicInteger()
                this.secondary = AtomicInteger()
            }
            21 -> {
                this.primary = AtomicReference<Any>()
                this.secondary = ArrayMap<Any, Any>()
            }
            22 -> {
                this.primary = ArrayList<Any>()
                this.secondary = HashMap<Any, Any>()
            }
            else -> {
                this.primary = HashMap<Any, Any>()
                this.secondary = LockPool(9)
            }
        }
    }

    constructor(loaderFactory: LoaderFactory) {
        // Tag 17; the map in primary starts empty while the loader factory sits in secondary.
        this.tag = 17
        this.primary = HashMap<Any, Any>()
        this.secondary = loaderFactory
    }

    constructor(context: Context) {
        // Tag 7; its Context in primary is what the detection constructor below reads.
        this.tag = 7
        this.primary = context
        this.secondary = null
    }

    // Detects whether the app was built with Unity or Flutter
    constructor(holder: TaggedHolder) {
        this.tag = 6
        // Requires the given holder's primary to be a Context, as the Context constructor stores
        // it.
        val context = holder.primary as Context
        // A result of 0 means the string resource is not present.
        val resourceId = ResourceIds.find(context, "com.google.firebase.crashlytics.unity_version", "string")
        if (resourceId != 0) {
            this.primary = "Unity"
            this.secondary = context.resources.getString(resourceId)
            Log.isLoggable("FirebaseCrashlytics", 2)
        } else {
            var isFlutter = false
            if (context.assets != null) {
                try {
                    // Only the existence of the asset matters, so the stream is closed at once; an
                    // IOException leaves the flag false.
                    val stream: InputStream? = context.assets.open("flutter_assets/NOTICES.Z")
                    stream?.close()
                    isFlutter = true
                } catch (e: IOException) {
                    // no Flutter assets bundled
                }
            }
            if (isFlutter) {
                this.primary = "Flutter"
                this.secondary = null
                Log.isLoggable("FirebaseCrashlytics", 2)
            } else {
                // When neither marker is found, both slots stay null, so readers see no name and
                // no version.
                this.primary = null
                this.secondary = null
            }
        }
    }

    constructor(reportHandler: ReportHandler, executor: Executor, unused: String) {
        // Tag 11, read by then(result): the report handler goes in secondary and the executor in
        // primary.
        this.tag = 11
        this.secondary = reportHandler
        this.primary = executor
    }

    constructor(centeredViewPager: CenteredViewPager) {
        // Tag 18; the Rect is allocated once and reused as scratch space on every insets pass.
        this.tag = 18
        this.secondary = centeredViewPager
        this.primary = Rect()
    }

    @Synchronized
    fun getOrCreateList(key: String): MutableList<Any?> {
        if (!(this.primary as ArrayList<String>).contains(key)) {
            (this.primary as ArrayList<String>).add(key)
        }
        var orDefault = (this.secondary as HashMap<String, MutableList<Any?>>)[key]
        if (orDefault == null) {
            orDefault = ArrayList()
            (this.secondary as HashMap<String, MutableList<Any?>>)[key] = orDefault
        }
        return orDefault
    }

    // Behaviour depends on the tag this holder was created with
    override fun then(result: Any?): Task<Void?> {
        when (tag) {
            // A null settings result yields an already-completed task; otherwise the returned task
            // finishes only when both starting reports and sending through the executor finish.
            11 -> {
                val settings = result as Settings?
                val controller = (this.secondary as ReportHandler).controller
                return if (settings == null) Tasks.forResult(null)
                else Tasks.whenAll(Arrays.asList<Task<*>>(controller.startReports(), controller.writer.send(null, this.primary as Executor)))
            }
            12 -> {
                val settings = result as Settings?
                val continuation = this.secondary as TaggedContinuation
                val task: Task<Void?>
                // Unlike tag 11, this branch ignores what start and send return, completes the
                // controller's completion source, and hands back an already-finished task.
                if (settings == null) {
                    task = Tasks.forResult(null)
                } else {
                    val holder = continuation.source as TaggedHolder
                    val controller = holder.secondary as ReportController
                    controller.startReports()
                    controller.writer.send(null, this.primary as Executor)
                    controller.completion.trySetResult(null)
                    task = Tasks.forResult(null)
                }
                return task
            }
            else -> {
                // The result is treated as a Boolean flag and wrapped with this holder into a
                // continuation run on the controller's worker; the caller receives the worker's
                // task.
                val enabled = result as Boolean?
                return (this.secondary as ReportController).worker.submit(TaggedContinuation(3, this, enabled))
            }
        }
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // Tells Glide to cache the transformed drawable rather than the source data.
        return EncodeStrategy.TRANSFORMED
    }

    @Synchronized
    fun findAssignableTypes(cls: Class<*>, cls2: Class<*>): ArrayList<Class<*>> {
        val arrayList = ArrayList<Class<*>>()
        val keys = this.primary as ArrayList<String>
        val size = keys.size
        var i = 0
        while (i < size) {
            val key = keys[i]
            i++
            val entries = (this.secondary as HashMap<String, List<Entry>>)[key] ?: continue
            for (entry in entries) {
                if (entry.source.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.target) && !arrayList.contains(entry.target)) {
                    arrayList.add(entry.target)
                }
            }
        }
        return arrayList
    }

    override fun onObtainBounds() {
        // Called by the downsampler once bounds are read; adjusts the buffered stream's mark limit
        // before the full decode continues.
        val stream = this.primary as BufferedStream
        stream.fixMarkLimit()
    }

    override fun get(): Any {
        // Fresh clocks are built on every call; primary's provider is resolved now, while
        // secondary is passed on as a provider.
        val timeSource = WallTimeSource()
        val value = UptimeClock()
        val o = (this.primary as ValueProvider<*>).get()
        val storeProvider = this.secondary as ValueProvider<String>
        val store = o
        val config = EventStoreModule_StoreConfigFactory.storeConfig()
        return SQLiteEventStore_Factory.newInstance(timeSource, value, config, store, storeProvider)
    }

    override fun encode(data: Resource<BitmapDrawable>, file: File, options: Options): Boolean {
        val resource = data
        // Unwraps the drawable's bitmap, wraps it with the pool from primary, and returns whatever
        // the bitmap encoder in secondary returns.
        return (this.secondary as ResourceEncoder<Bitmap>).encode(BitmapResource((resource.get() as BitmapDrawable).bitmap, this.primary as BitmapPool), file, options)
    }

    override fun then(task: Task<Bundle>): Task<Bundle> {
        val client = this.primary as MessageClient
        val extras = this.secondary as Bundle
        // A failed task passes through untouched; a successful one triggers a second request with
        // the stored extras only when its bundle carries the messenger key.
        if (!task.isSuccessful()) {
            return task
        }
        val bundle: BaseBundle? = task.getResult() as Bundle?
        return if (bundle != null && bundle.containsKey("google.messenger")) client.request(extras).onSuccessTask(DirectExecutor.INSTANCE, ResultContinuation.INSTANCE) else task
    }

    @Throws(IOException::class)
    override fun onDecodeComplete(pool: BitmapPool, bitmap: Bitmap?) {
        // An exception caught by the wrapping stream during decoding means the bitmap is unusable,
        // so it goes back to the pool before the exception is rethrown.
        val exception = (this.secondary as ExceptionCatchingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    fun dispatchEvent(bundle: Bundle) {
        val locale = Locale.US
        Objects.toString(bundle)
        Log.isLoggable("FirebaseCrashlytics", 2)
        val name = bundle.getString("name")
        // Bundles without a name are dropped; a missing params bundle becomes an empty one.
        if (name != null) {
            var params = bundle.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            val receiver: EventReceiver?
            if ("clx" == params.getString("_o")) {
                receiver = this.primary as OriginEventReceiver?
            } else {
                receiver = this.secondary as DefaultEventReceiver?
            }
            receiver?.onEvent(name, params)
        }
    }

    fun releaseLock(str: String) {
        // Bookkeeping happens under the holder's monitor. For example, a lock with two interested
        // threads drops to one and stays mapped, while one drops to zero, is unmapped and is
        // offered back to the pool.
        val writeLock: WriteLock = synchronized(this) {
            val o = (this.primary as HashMap<String, WriteLock>)[str]
            Preconditions.checkNotNull(o, "Argument must not be null")
            val lock = o as WriteLock
            val i = lock.interestedThreads
            // Releasing more times than acquired throws instead of going negative.
            if (i < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + lock.interestedThreads)
            }
            val i2 = i - 1
            lock.interestedThreads = i2
            if (i2 == 0) {
                val removed = (this.primary as HashMap<String, WriteLock>).remove(str) as WriteLock
                // The unmapped entry must be the same object that was counted down.
                if (removed != lock) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + removed + ", safeKey: " + str)
                }
                val lockPool = this.secondary as LockPool
                // The pool queue is guarded by its own monitor and capped at 10, so surplus locks
                // are simply not kept.
                synchronized(lockPool.queue as ArrayDeque<*>) {
                    if ((lockPool.queue as ArrayDeque<WriteLock>).size < 10) {
                        (lockPool.queue as ArrayDeque<WriteLock>).offer(removed)
                    }
                }
            }
            lock
        }
        // The actual unlock happens after the holder's monitor is released.
        writeLock.lock.unlock()
    }

    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        val centeredViewPager = this.secondary as CenteredViewPager
        // The pager handles the insets first; if it consumes them, children are not visited.
        val windowInsetsCompatOnApplyWindowInsets = ViewCompat.onApplyWindowInsets(view, windowInsetsCompat)
        if (windowInsetsCompatOnApplyWindowInsets.isConsumed()) {
            return windowInsetsCompatOnApplyWindowInsets
        }
        val rect = this.primary as Rect
        rect.left = windowInsetsCompatOnApplyWindowInsets.getSystemWindowInsetLeft()
        rect.top = windowInsetsCompatOnApplyWindowInsets.getSystemWindowInsetTop()
        rect.right = windowInsetsCompatOnApplyWindowInsets.getSystemWindowInsetRight()
        rect.bottom = windowInsetsCompatOnApplyWindowInsets.getSystemWindowInsetBottom()
        val childCount = centeredViewPager.childCount
        // Each child receives the same pager-level insets, and the smallest value per side is
        // kept. For example, with a top inset of 80, one child consuming the top gives 0, so the
        // returned top is 0.
        for (i in 0 until childCount) {
            val windowInsetsCompatDispatchApplyWindowInsets = ViewCompat.dispatchApplyWindowInsets(centeredViewPager.getChildAt(i), windowInsetsCompatOnApplyWindowInsets)
            rect.left = Math.min(windowInsetsCompatDispatchApplyWindowInsets.getSystemWindowInsetLeft(), rect.left)
            rect.top = Math.min(windowInsetsCompatDispatchApplyWindowInsets.getSystemWindowInsetTop(), rect.top)
            rect.right = Math.min(windowInsetsCompatDispatchApplyWindowInsets.getSystemWindowInsetRight(), rect.right)
            rect.bottom = Math.min(windowInsetsCompatDispatchApplyWindowInsets.getSystemWindowInsetBottom(), rect.bottom)
        }
        return windowInsetsCompatOnApplyWindowInsets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom)
    }

    override fun onFailure(response: String) {
        // Clears loading and exposes the server message, but the callback in secondary receives an
        // empty string rather than the response.
        val viewModel = this.primary as UserViewModel
        viewModel.isLoading.value = false
        viewModel.showErrorMessage.value = response
        (this.secondary as ResponseCallback).onFailure("")
    }

    override fun onSuccess(response: String) {
        (this.primary as UserViewModel).isLoading.value = false
        // Gson returns null for an empty body, so a default response is used instead of failing.
        var appResponse: AppResponse? = Gson().fromJson(response, AppResponse::class.java)
        if (appResponse == null) {
            appResponse = AppResponse()
        }
        // Only when user data is present is it stored under APP_USER and the callback notified;
        // otherwise the callback hears nothing.
        val userInfo = appResponse.getCustomDataAsObject(UserInfo::class) as UserInfo?
        if (userInfo != null) {
            putObject(userInfo, "APP_USER")
            (this.secondary as ResponseCallback).onSuccess("")
        }
    }

    companion object {
        @JvmStatic
        @Throws(MalformedURLException::class)
        fun buildSettingsUrl(holder: TaggedHolder): URL {
            val builder = Uri.Builder().scheme("https").authority("firebase-settings.crashlytics.com")
                .appendPath("spi").appendPath("v2").appendPath("platforms").appendPath("android").appendPath("gmp")
            val appInfo = holder.primary as AppInfo
            val builder1 = builder.appendPath(appInfo.appId).appendPath("settings")
            val androidInfo = appInfo.androidInfo
            val builder2 = builder1.appendQueryParameter("build_version", androidInfo.buildVersion)
                .appendQueryParameter("display_version", androidInfo.displayVersion)
            return URL(builder2.build().toString())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedDrawable(source: ImageDecoder.Source, i: Int, i1: Int, options: Options): AnimatedResource {
            // The header listener applies the requested width, height and options during decoding;
            // only an AnimatedImageDrawable is accepted, and any other drawable type throws
            // IOException.
            val drawableDecodeDrawable = ImageDecoder.decodeDrawable(source, TargetSizeListener(i, i1, options))
            if (drawableDecodeDrawable is AnimatedImageDrawable) {
                return AnimatedResource(drawableDecodeDrawable, 2)
            }
            throw IOException("Received unexpected drawable type for animated image, failing: " + drawableDecodeDrawable)
        }
    }
}
