/*
 * Produces a downscaled, upright, re-encoded copy of an image file. compress builds an empty
 * CompressionPlan, lets onCompressed fill its steps, copies the source into a compressor folder of
 * the cache directory and processes that copy once per step. Each step reads bounds and EXIF
 * orientation, decodes a subsampled bitmap, rotates it and writes it as JPEG at quality 80. The
 * source file itself is never changed; the last written file is returned.
 */
package imagecompress

import A2.CompressionPlan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface

import java.io.File
import java.io.FileOutputStream

class ImageCompressor(
    private val onCompressed: (CompressionPlan) -> Unit,
    private val context: Context,
    private val file: File,
) {
    /**
     * Copies the file into the cache directory and applies every step of the plan to the copy.
     *
     * @return the compressed file.
     */
    fun compress() = CompressionPlan()
        .also(onCompressed).run {
            var currentFile = file
            var nextFile: File

            val fileName = "${context.cacheDir.path}" +
                "${File.separator}" +
                "compressor" +
                "${File.separator}" +
                file.name

            // copyTo creates missing parent folders and replaces a cached copy of the same name;
            // with no steps this copy is returned as is.
            currentFile = file.copyTo(File(fileName), overwrite = true)

            steps.forEach {
                // The body sets done at its end, so each step runs once, and a step already marked
                // done is skipped.
                while (!it.done) {
                    // Reading the image bounds
                    val bitmapMap = BitmapFactory.Options().apply {
                        // Bounds-only decoding fills outHeight and outWidth without allocating
                        // pixels; the pair is height first, width second.
                        inJustDecodeBounds = true
                        BitmapFactory.decodeFile(currentFile.absolutePath, this)
                    }
                        .let { bmpAsMap ->
                            Pair(bmpAsMap.outHeight, bmpAsMap.outWidth)
                        }

                    /* If compression needed */
                    var inSampleSize = 1
                    // Example: 4000 by 3000 gives halves 2000 and 1500; the sample size doubles to
                    // 2, then 4, and stops because 500 is below 816, decoding about 1000 by 750.
                    // For 1000 by 700 the halves are already below the limits, so it stays 1.
                    if (bitmapMap.first > 816 || bitmapMap.second > 612) {
                        val halfHeight = bitmapMap.first / 2
                        val halfWidth = bitmapMap.second / 2

                        while (halfHeight / inSampleSize >= 816 &&
                            halfWidth / inSampleSize >= 612
                        ) {
                            inSampleSize *= 2
                        }
                    }

                    BitmapFactory.Options().run {
                        this.inSampleSize = inSampleSize
                        this.inJustDecodeBounds = false

                        BitmapFactory.decodeFile(currentFile.absolutePath, this)
                    }
                        /* If rotation needed */
                        .run {
                            // Orientation is read before the file is deleted below; flips and the
                            // undefined default leave the matrix unrotated.
                            val i = ExifInterface(currentFile.absolutePath)
                                .getAttributeInt(
                                    ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_UNDEFINED,
                                )

                            val m = Matrix()

                            when (i) {
                                ExifInterface.ORIENTATION_ROTATE_90 -> m.postRotate(90f)
                                ExifInterface.ORIENTATION_ROTATE_180 -> m.postRotate(180f)
                                ExifInterface.ORIENTATION_ROTATE_270 -> m.postRotate(270f)
                            }

                            // For 90 or 270 degrees the filtered result has width and height
                            // swapped.
                            Bitmap.createBitmap(
                                this,
                                0,
                                0,
                                width,
                                height,
                                m,
                                true,
                            )
                        }
                        .run {
                            // Picking the output file for the target format
                            val compressFormat = CompressFormat.JPEG
                            val extension = currentFile.extension
                                .lowercase()
                                .run {
                                    when (this) {
                                        "png" -> CompressFormat.PNG
                                        "webp" -> CompressFormat.WEBP
                                        else -> CompressFormat.JPEG
                                    }
                                }

                            // The target is always JPEG, so a jpg, jpeg or unknown extension keeps
                            // the same path, while photo.png, for example, is written as
                            // photo.jpg.
                            nextFile = if (compressFormat == extension) {
                                currentFile
                            } else {
                                File("${currentFile.absolutePath.substringBeforeLast('.')}" +
                                    ".${
                                        when (compressFormat) {
                                            CompressFormat.PNG -> "png"
                                            CompressFormat.WEBP -> "webp"
                                            else -> "jpg"
                                        }
                                    }",
                                )
                            }

                            // The old copy is deleted in both cases; with an unchanged path the
                            // new output takes its name.
                            currentFile.delete()

                            // Making directories if not exist
                            nextFile.parentFile?.mkdirs()

                            // Compressing bitmap and save
                            var outputStream: FileOutputStream? = null
                            try {
                                outputStream = FileOutputStream(nextFile.absolutePath)
                                this@run.compress(
                                    compressFormat,
                                    80,
                                    outputStream,
                                )
                            } finally {
                                // The stream is flushed and closed even if compression throws, and
                                // stays null if opening failed.
                                outputStream?.flush()
                                outputStream?.close()
                            }

                            // The written file becomes the input of the next step.
                            it.done = true
                            currentFile = nextFile
                        }
                }
            }

            // Returning file
            currentFile
        }
}
