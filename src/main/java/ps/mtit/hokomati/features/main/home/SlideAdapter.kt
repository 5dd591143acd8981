/*
 * Shows slides in a RecyclerView. setData diffs the incoming list against the held one and
 * dispatches granular updates. Each bind writes the texts, decodes the Base64 image into Glide,
 * and routes clicks to a listener supplied from outside.
 */
package ps.mtit.hokomati.features.main.home

import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import app.databinding.ImageTextBinding
import ps.mtit.hokomati.R

class SlideAdapter : RecyclerView.Adapter<SlideAdapter.SlideViewHolder>() {

    /**
     * Mutated only by setData, so positions stay in step with the dispatched diff.
     */
    private val slides = mutableListOf<Slide>()

    // 1. تعريف مستمع النقرات
    private var onSlideClickListener: ((Slide) -> Unit)? = null

    // 2. دالة مخصصة في الـ Adapter لاستقبال الحدث من الخارج
    fun setOnSlideClickListener(listener: (Slide) -> Unit) {
        this.onSlideClickListener = listener
    }

    inner class SlideViewHolder(private val binding: ImageTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // 3. ربط بيانات الشريحة بالعرض وتعيين مستمع النقر
        fun bind(slide: Slide) {
            // The title goes into the subtitle view and the caption into the title view.
            binding.subtitle.text = slide.title
            binding.title.text = slide.description
            val imageView = binding.image

            if (slide.imageBase64.isNotEmpty()) {
                try {
                    // استخراج نص الـ Base64 من الـ Data URI
                    val base64String = if (slide.imageBase64.startsWith("data:")) {
                        slide.imageBase64.substring(slide.imageBase64.indexOf(",") + 1)
                    } else {
                        slide.imageBase64
                    }
                    // فك التشفير
                    val decodedString = Base64.decode(base64String, Base64.DEFAULT)
                    Glide.with(imageView.context).load(decodedString)
                        .placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView)

                } catch (e: Exception) {
                    loadPlaceholder(imageView)
                }
            } else {
                loadPlaceholder(imageView)
            }
            // Reset on every bind so a recycled view reports its current slide. The listener is
            // read at click time, so one set after binding still fires.
            binding.root.setOnClickListener {
                onSlideClickListener?.invoke(slide)
            }
        }

        private fun loadPlaceholder(imageView: ShapeableImageView) {
            Glide.with(imageView.context).load(R.drawable.image_placeholder).into(imageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideViewHolder {
        val binding = ImageTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SlideViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SlideViewHolder, position: Int) =
        holder.bind(slides[position])

    override fun getItemCount() = slides.size

    fun setData(newSlides: List<Slide>) {
        // The callback holds a reference to slides itself, so the diff must be calculated before
        // the list is cleared. Otherwise the old and new sides would compare equal.
        val callback = SlideDiffCallback(slides, newSlides)
        val diffResult = DiffUtil.calculateDiff(callback)
        slides.clear()
        slides.addAll(newSlides)
        // Dispatched only after slides holds the new items, so the notified positions match
        // getItemCount and onBindViewHolder.
        diffResult.dispatchUpdatesTo(this)
    }

    class SlideDiffCallback(
        private val oldList: MutableList<Slide>, private val newList: List<Slide>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldSlide = oldList[oldItemPosition]
            val newSlide = newList[newItemPosition]
            // Identity is title plus actionUrl. Two slides sharing both are treated as the same
            // item.
            return oldSlide.title == newSlide.title && oldSlide.actionUrl == newSlide.actionUrl
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Data-class equality compares all seven fields, including the full image string.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
