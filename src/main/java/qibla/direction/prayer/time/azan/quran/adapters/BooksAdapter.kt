/*
 * Binds each BookModel in the given list to one row and forwards row taps to BooksClickListener by
 * adapter position. The list is read directly, so a caller that changes it must notify the adapter
 * itself.
 */
package qibla.direction.prayer.time.azan.quran.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import qibla.direction.prayer.time.azan.quran.databinding.RecyclerviewBookBinding
import qibla.direction.prayer.time.azan.quran.models.BookModel

/**
 * Rows of the hadith books: name, scholar and a round badge in the book's colour.
 */
class BooksAdapter(
    private val context: Context,
    private val books: ArrayList<BookModel>,
    private val listener: BooksClickListener
) : RecyclerView.Adapter<BooksAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RecyclerviewBookBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once for each holder and reads the position at click time, so it stays correct
            // after the holder is rebound to another book.
            binding.root.setOnClickListener {
                // Ignores taps on a row that is being removed or is not yet bound.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    listener.onItemClick(bindingAdapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RecyclerviewBookBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val book = books[position]
        holder.binding.bookName.text = book.bookName
        holder.binding.bookScholar.text = book.scholar
        holder.binding.bookIconText.text = book.iconText
        // book.color is applied as a colour value, not as a resource id.
        holder.binding.materialCardViewIcon.setCardBackgroundColor(book.color)
    }

    override fun getItemCount(): Int = books.size
}
