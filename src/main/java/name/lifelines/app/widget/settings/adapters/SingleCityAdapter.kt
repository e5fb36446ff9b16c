/*
 * Lists cities as checkbox rows and tracks one selected DocumentLocation, with a substring search
 * over the full loaded list. addCities fills both the shown list and the unfiltered copy, and
 * search rebuilds the shown list from that copy. ViewHolder.bind decides each row's check state
 * and text colour from the shared selectedLocation and selectedItemPos, and a row click changes
 * those fields and rebinds every row.
 */
package name.lifelines.app.widget.settings.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dornetia.app.models.DocumentLocation

import name.lifelines.app.databinding.LiCheckboxBinding
import name.lifelines.app.utils.BaseTheme

class SingleCityAdapter(var currentTheme: BaseTheme) : RecyclerView.Adapter<SingleCityAdapter.ViewHolder>() {
    private val citiesList: MutableList<DocumentLocation> = mutableListOf()
    private var citiesListCopy: MutableList<DocumentLocation> = mutableListOf()
    /**
     * The single current selection; an empty DocumentLocation() stands for no selection.
     */
    var selectedLocation = DocumentLocation()

    /**
     * Stays -1 until the first row click, so rows are checked by name alone; after that it holds
     * the clicked row's position, and search keeps it pointing at the selection's index.
     */
    private var selectedItemPos = -1
    private var lastItemSelectedPos = -1

    inner class ViewHolder(private val binding: LiCheckboxBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val cityCheckBox = binding.checkbox
        private val cityName = binding.settingText

        fun bind(locationItem: DocumentLocation) {
            cityName.text = locationItem.name
            // Before any click, a row is checked whenever its name matches the selection; after a
            // click, the row must also sit at selectedItemPos.
            cityCheckBox.isChecked = if (selectedItemPos == -1) {
               selectedLocation.name == cityName.text
            } else {
                selectedItemPos == bindingAdapterPosition
                        && selectedLocation.name == cityName.text
            }

            if (cityCheckBox.isChecked) {
                cityName.setTextColor(currentTheme.textChooseCityColor())
            } else {
                cityName.setTextColor(currentTheme.textPrimaryColor())
            }

            itemView.setOnClickListener {
                selectedItemPos = bindingAdapterPosition
                if (lastItemSelectedPos == -1) {
                    lastItemSelectedPos = selectedItemPos
                }

                // Clicking the selected city clears the selection; clicking any other city selects
                // it instead.
                if (locationItem == selectedLocation) {
                    cityCheckBox.isChecked = false != cityCheckBox.isChecked
                    cityName.setTextColor(currentTheme.textPrimaryColor())
                    selectedLocation = DocumentLocation()
                } else {
                    cityCheckBox.isChecked = true
                    cityName.setTextColor(currentTheme.textChooseCityColor())
                    selectedLocation = locationItem
                }

                lastItemSelectedPos = selectedItemPos
                // Rebinds every row, so the previously checked row is redrawn as unchecked.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LiCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(citiesList[position])
    }

    override fun getItemCount() = citiesList.size

    /**
     * An empty query restores the full list; otherwise only names containing the query, ignoring
     * case, are kept.
     */
    fun search(str: String) {
        citiesList.clear()
        if (str.isEmpty()) {
            citiesList.addAll(citiesListCopy)
        } else {
            val query = str.lowercase()
            citiesListCopy.forEach {
                if (it.name.lowercase().contains(query)) {
                    citiesList.add(it)
                }
            }
        }

        // If the selection is filtered out, indexOf gives -1, so bind falls back to matching by
        // name.
        if (selectedItemPos != -1) selectedItemPos = citiesList.indexOf(selectedLocation)
        notifyDataSetChanged()
    }

    fun addCities(cities: List<DocumentLocation>) {
        citiesList.addAll(cities)
        citiesListCopy.addAll(cities)
        // Swaps a selection known only by name for the matching loaded item, or clears it when no
        // name matches.
        selectedLocation = citiesList.firstOrNull { it.name == selectedLocation.name } ?: DocumentLocation()
        notifyDataSetChanged()
    }
}
