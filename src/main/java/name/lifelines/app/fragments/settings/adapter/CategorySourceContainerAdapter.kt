/*
 * Shows one row per source container, with the container's title and a badge counting how many of
 * its sources have ids in the presenter's `userSourceIds`. `setPresenter` and `setTitle` must be
 * called first, since binding reads the presenter and a row click reads the title. Otherwise the
 * lateinit access throws. Tapping a row builds a `SelectSources` screen, records it in
 * `NavigationStack` and then routes to it. `addUserSourceId` and `removeUserSourceId` update both
 * the presenter's shared id collection and each container's `userIds`, then redraw every row.
 */
package name.lifelines.app.fragments.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen

import java.util.UUID

import javax.inject.Inject

import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.LiSourcesParameterBinding
import name.lifelines.app.fragments.settings.personal.CategoriesPersonalPresenter
import name.lifelines.app.fragments.settings.personal.cell_models.SourcesContainerModel
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.extensions.navigateTo

class CategorySourceContainerAdapter @Inject constructor(
    private val themeManager: ThemeManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced wholesale by `addCategories`; row positions index straight into this list.
     */
    private val sourceParameterItems: MutableList<SourcesContainerModel> = mutableListOf()

    private lateinit var currentTheme: BaseTheme

    private lateinit var presenter: CategoriesPersonalPresenter

    /**
     * Filled by member injection, not by the constructor, so it is only usable once the injector
     * has run on this instance.
     */
    @Inject
    lateinit var router: Router

    /**
     * Read only when a row is clicked, so it must be set before the first tap.
     */
    private lateinit var title: String

    fun setTitle(title: String) {
        this.title = title
    }

    fun setPresenter(presenter: CategoriesPersonalPresenter) {
        this.presenter = presenter
    }

    fun addCategories(categories: List<SourcesContainerModel>) {
        sourceParameterItems.clear()
        sourceParameterItems.addAll(categories)
        notifyDataSetChanged()
    }

    /**
     * A container gets the id in its `userIds` only if one of its own sources has that id. For
     * example, if the id appears in containers A and B, both get it and C does not.
     */
    fun addUserSourceId(sourceId: UUID) {
        presenter.userSourceIds.add(sourceId)
        sourceParameterItems.forEach { container ->
            container
                .sources
                .filter {
                    it.id == sourceId
                }
                .forEach {
                    container.userIds.add(it.id)
                }
        }
        notifyDataSetChanged()
    }

    fun removeUserSourceId(sourceId: UUID) {
        // Unlike adding, removal is applied to every container without checking whether it holds
        // that source.
        presenter.userSourceIds.remove(sourceId)
        sourceParameterItems.forEach {
            it.userIds.remove(sourceId)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = LiSourcesParameterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SourceParameterViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val model = sourceParameterItems[position]
        (holder as SourceParameterViewHolder).bind(model)
    }

    override fun getItemCount(): Int = sourceParameterItems.size

    /**
     * `onCreateViewHolder` ignores this value and always inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int = sourceParameterItems[position].viewType()

    inner class SourceParameterViewHolder(val binding: LiSourcesParameterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Counts against the presenter's ids rather than `model.userIds`. For example, sources
        // {a,b,c} with user ids {b,c,x} gives 2.
        private fun inUserIdsSize(model: SourcesContainerModel) =
            model.sources.count {
                presenter.userSourceIds.contains(it.id)
            }

        fun bind(model: SourcesContainerModel) {
            updateTheme()
            binding.settingText.setText(model.title)

            val inSize = inUserIdsSize(model)
            if (inSize > 0) {
                binding.sourcesSize.text = inSize.toString()
                binding.sourcesSize.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so rows stay aligned whether
                // or not they have a count.
                binding.sourcesSize.visibility = View.INVISIBLE
            }

            itemView.setOnClickListener {
                val min = title
                // The breadcrumb joins both titles; for example, "Personal" and "News" give
                // "Personal / News". `toList()` passes a snapshot of the container's `userIds`.
                val screen: FragmentScreen = Screens.SelectSources("$min / ${model.title}", model.sources, model.userIds.toList())
                // The destination is recorded before routing, so the stack already holds it when
                // the new screen appears.
                NavigationStack.addDestination(screen)
                router.navigateTo(screen, false)
            }
        }

        private fun updateTheme() {
            // The theme is re-read on every bind, so a theme change shows once rows are rebound.
            currentTheme = themeManager.currentTheme
            binding.root.setBackgroundColor(currentTheme.dialogBackgroundColor())
            binding.chevronRight.setColorFilter(currentTheme.textPrimaryColor())
            binding.settingText.setTextColor(currentTheme.textPrimaryColor())
            binding.sourcesSize.setTextColor(currentTheme.purple())
            binding.sourcesSize.setBackgroundResource(currentTheme.circleDrawable)
        }
    }
}
