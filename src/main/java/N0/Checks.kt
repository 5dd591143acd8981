/*
 * Gathers unrelated helpers in one singleton: registering definitions in a set and argument checks
 * that throw on bad input, reading a stream into one byte array, loading and tinting images, and
 * finding a loader thread. readAllBytes fills a queue of growing chunks and hands it to
 * concatChunks, which flattens them into one array. loadProfilePicture either decodes a cached
 * Base64 picture through loadBase64Image or requests it over the network. getClassLoader calls
 * loadContextClassLoader, which calls createLoaderThread; these share the two volatile fields and
 * lock on the object's monitor.
 */
package N0

import android.graphics.drawable.Drawable
import android.content.res.ColorStateList
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import app.dorneza.ProfilePictureCallback
import app.ui.helpers.sharedPreferences
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import java.io.InputStream
import org.koin.core.definition.BeanDefinition
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.IOException
import java.util.ArrayDeque
import java.util.HashSet
import org.koin.core.error.DefinitionOverrideException
import ps.mtit.hokomati.R
import ps.mtit.hokomati.network.RequestManager

object Checks {
    /**
     * Relies on the set's equality for b_2, so an equal definition makes add return false. In that
     * case the call throws unless flag b of f is set.
     */
    fun addDefinition(definitions: HashSet<BeanDefinition<*>>, bean: BeanDefinition<*>) {
        val options = bean.options
        var added = definitions.add(bean)

        if (!added && !options.override) {
            throw DefinitionOverrideException("Definition '$bean' try to override existing definition. Please use override option to fix it")
        } else if (!added && options.override) {
            // Removing and re-adding puts the new instance in the set in place of the equal one,
            // since add alone keeps the stored element.
            definitions.remove(bean)
            definitions.add(bean)
        }
    }

    fun markAsViewModel(beanDefinition: BeanDefinition<*>){
        // Stores the marker as an entry in the map a of g, keyed by the string, so code that reads
        // that map can find it.
        beanDefinition.properties.set("isViewModel", true)
    }

    fun require(errorMessage: String?, value: Boolean) {
        if (!value) {
            throw IllegalArgumentException(errorMessage)
        }
    }

    fun requireNonNull(value: Any?, errorMessage: String?) {
        if (value == null) {
            throw NullPointerException(errorMessage)
        }
    }

    fun requireNonNullValue(value: Any?, errorMessage: String?) {
        if (value == null) {
            throw NullPointerException(errorMessage)
        }
    }

    fun requireNonEmpty(value: String?, errorMessage: String?) {
        requireNonNull(value, errorMessage)
        // TextUtils.isEmpty is true for null or zero length, so "" fails here after the null check
        // has passed.
        require(errorMessage, !TextUtils.isEmpty(value))
    }

    fun requireNonEmptyIfPresent(value: String?, errorMessage: String?) {
        if (value != null) {
            requireNonEmpty(value, errorMessage)
        }
    }

    @Throws(IOException::class)
    fun readAllBytes(`in`: InputStream): ByteArray {
        val buf = ArrayDeque<ByteArray>(20)
        // highestOneBit(0) is 0, so this is min(8192, max(128, 0)) = 128 and the first chunk holds
        // 128 bytes.
        var capacity: Int = Math.min(DEFAULT_BUFFER_SIZE, Math.max(128, Integer.highestOneBit(0) * 2))
        var n: Int
        run {
            var i = 0
            // i counts the total bytes read so far across all chunks, which caps the result at
            // MAX_BUFFER_SIZE.
            while (i < MAX_BUFFER_SIZE) {
                // fill one chunk at a time until EOF or the size limit
                val bufSize = Math.min(capacity, MAX_BUFFER_SIZE - i)
                val buffer = ByteArray(bufSize)
                buf.add(buffer)
                var nread = 0
                var remaining = bufSize
                while (remaining > 0) {
                    n = `in`.read(buffer, nread, remaining)
                    if (n == -1) {
                        // The return inside the inline run block leaves readAllBytes itself. It
                        // passes i so that a partly filled last chunk is cut to the bytes actually
                        // read.
                        return concatChunks(buf, i)
                    }
                    nread += n
                    remaining -= n
                    i += n
                }
                // the next chunk grows 4x while small, then 2x, clamped to the Int range
                capacity = (capacity.toLong() * (if (capacity < 4096) 4 else 2))
                        .coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
            }
        }
        // any byte left past the limit means the input cannot fit in one array
        if (`in`.read() != -1) {
            throw OutOfMemoryError("input is too large to fit in a byte array")
        }
        // This is reached only when exactly MAX_BUFFER_SIZE bytes were read and the extra
        // single-byte read found end of stream.
        return concatChunks(buf, MAX_BUFFER_SIZE)
    }

    /**
     * The chunks are consumed from the deque in order, and chunksSize may be smaller than their
     * combined capacity. For example, a full 128-byte chunk plus a 512-byte chunk holding 100
     * bytes, with chunksSize 228, gives 228 bytes.
     */
    fun concatChunks(chunks: ArrayDeque<ByteArray>, chunksSize: Int): ByteArray {
        if (chunks.isEmpty()) {
            return ByteArray(0)
        }

        var firstChunk = chunks.remove()
        if (firstChunk.size == chunksSize) {
            return firstChunk
        }

        var remaining = chunksSize - firstChunk.size
        // copyOf pads the first chunk to the full length, so the following chunks only need to be
        // copied after it.
        val result = firstChunk.copyOf(chunksSize)
        while (remaining > 0) {
            // append the following chunks after the bytes already copied
            firstChunk = chunks.remove()
            val length = Math.min(remaining, firstChunk.size)
            System.arraycopy(firstChunk, 0, result, chunksSize - remaining, length)
            remaining -= length
        }
        return result
    }

    private const val DEFAULT_BUFFER_SIZE = 8192
    /**
     * Eight below Int.MAX_VALUE, so that arrays of this length can still be allocated.
     */
    private const val MAX_BUFFER_SIZE = Integer.MAX_VALUE - 8

    @JvmField
    @Volatile
    var loaderThread: Thread? = null

    @JvmField
    @Volatile
    var classLoader: ClassLoader? = null

    fun loadBase64Image(default: Int, imageView: ShapeableImageView, base64Data: String){
        // Decoding runs before the empty check, so malformed Base64 throws
        // IllegalArgumentException before Glide is involved.
        val decodedData = Base64.decode(base64Data, Base64.DEFAULT)
        // An empty input string loads "" rather than the empty decoded array.
        val image: Any = if(base64Data.isEmpty()) "" else decodedData

        Glide
            .with(imageView.context)
            .`as`(Drawable::class.java)
            .load(image)
            .placeholder(default)
            .error(default)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView)
    }

    // cached pictures are kept as Base64 under their id, others are requested
    fun loadProfilePicture(view: ShapeableImageView, profilePictureID: String, default: Int? = null){
        if(profilePictureID.isEmpty()) return

        // Falls back to the built-in account icon when the caller gives no placeholder.
        val default2 = default ?: R.drawable.white_account_circle

        if(sharedPreferences.contains(profilePictureID)){
            loadBase64Image(default2, view, sharedPreferences.getString(profilePictureID, "")?: "")
        }else{
            // On a cache miss the id and view go to ProfilePictureCallback, which receives the
            // request result.
            val url = "https://sso.example/api/services/app/Profile/GetProfilePicture"

            RequestManager.get(url, ProfilePictureCallback(default2, view, profilePictureID))
        }

    }

    fun tintImage(view: ImageView, colorId: Int){
        // A colorId of 0 leaves the view's tint untouched.
        if(colorId == 0) return

        var color = colorId
        // The value is first treated as a color resource. If the lookup throws, it is used as a
        // literal color int instead.
        try { color = ResourcesCompat.getColor(view.context.resources, colorId, null) }
        catch (_: Exception){}

        view.imageTintList = ColorStateList.valueOf(color)
    }

    @Synchronized
    fun getClassLoader(): ClassLoader? {
        // The loader is resolved once and cached, and later calls return the cached value. A null
        // result is not cached, so the next call tries again.
        if (classLoader == null) classLoader = loadContextClassLoader()

        return classLoader
    }

    @Synchronized
    fun loadContextClassLoader(): ClassLoader? {
        // createLoaderThread is called only while no thread is stored. A null result makes this
        // method return null.
        if (loaderThread == null) {
            loaderThread = createLoaderThread()
            if (loaderThread == null) return null
        }

        val thread = loaderThread!!
        synchronized(loaderThread!!) {
            try {
                return thread.contextClassLoader
            } catch (e: SecurityException) {
                e.message
            }
        }

        return null
    }

    // finds the "GmsDynamite" thread in the "dynamiteLoader" group, creating and starting it if missing
    @Synchronized
    fun createLoaderThread(): Thread? {
        var dynamiteThread: Thread? = null

        val mainLooper =
            Looper.getMainLooper()
        val mainThread = mainLooper.thread
        val mainThreadGroup = mainThread.threadGroup
        return if (mainThreadGroup != null) {
            // Locks on Void's class object, so concurrent searches and creations of the thread
            // group run one at a time.
            synchronized(Void::class.java) {
                try {
                    var dynamiteThreadGroup: ThreadGroup? = null

                    val threadGroupsArray = arrayOfNulls<ThreadGroup>(mainThreadGroup.activeGroupCount())
                    mainThreadGroup.enumerate(threadGroupsArray)

                    for (threadGroup in threadGroupsArray) {
                        if ("dynamiteLoader" == threadGroup?.name) {
                            dynamiteThreadGroup =
                                threadGroup
                            break
                        }
                    }

                    if (dynamiteThreadGroup == null) {
                        // If no such group is found, a new one is created under the main thread's
                        // group.
                        dynamiteThreadGroup = ThreadGroup(mainThreadGroup, "dynamiteLoader")
                    }

                    val dynamiteThreadGroupThreads =
                        arrayOfNulls<Thread>(dynamiteThreadGroup.activeCount())
                    dynamiteThreadGroup.enumerate(dynamiteThreadGroupThreads)

                    for (thread in dynamiteThreadGroupThreads) {
                        if ("GmsDynamite" == thread?.name) {
                            dynamiteThread = thread
                            break
                        }
                    }

                    if (dynamiteThread != null) {
                        dynamiteThread
                    } else
                        try {
                            val thread =
                                LoaderThread("GmsDynamite", dynamiteThreadGroup)

                            try {
                                // The context class loader is cleared before start. A
                                // SecurityException here still returns the thread, even if it was
                                // never started.
                                thread.contextClassLoader = null
                                thread.start()

                                thread
                            } catch (e: SecurityException) {
                                e.message

                                thread
                            }
                        } catch (e: SecurityException) {
                            e.message

                            null
                        }
                } catch (e: SecurityException) {
                    e.message

                    null
                }
            }
        } else null
    }

    /**
     * Returns index + 1 for 0, 1 and 2 (for example 2 gives 3). Any other index, such as -1 or 5,
     * gives 1.
     */
    fun indexToValue(index: Int): Int {
        val array = intArrayOf(1, 2, 3)
        for (element in array) {
            if (element - 1 == index) {
                return element
            }
        }

        return 1
    }
}
