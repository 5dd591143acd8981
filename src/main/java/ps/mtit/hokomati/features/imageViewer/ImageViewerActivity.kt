/*
 * Shows one image file full screen. A caller builds the launch intent with getIntent, which stores
 * the File as a serializable extra. onCreate inflates the layout, reads that extra back and has
 * Glide load the file into the bound image view. When the extra is missing, nothing is loaded and
 * the view stays empty.
 */
package ps.mtit.hokomati.features.imageViewer

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide

import com.bumptech.glide.load.engine.DiskCacheStrategy

import app.databinding.ShapeImageBinding

import ps.mtit.hokomati.R

import java.io.File

class ImageViewerActivity : AppCompatActivity() {

    private lateinit var viewDataBinding: ShapeImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_viewer)

        (intent.getSerializableExtra("file") as File?)?.also {
            // Glide shows the same no-picture drawable while the file loads and again if loading
            // fails, and it caches according to DiskCacheStrategy.NONE.
            Glide.with(this)
                .`as`(Drawable::class.java)
                .load(it)
                .placeholder(R.drawable.ic_no_pic)
                .error(R.drawable.ic_no_pic)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(viewDataBinding.image)
        }
    }

    companion object {
        /**
         * The "file" key must match the key that onCreate reads, or the viewer opens with no
         * image.
         */
        fun getIntent(mContext: Context, file: File): Intent = Intent(mContext, ImageViewerActivity::class.java).apply {
            putExtra("file", file)
        }
    }
}
