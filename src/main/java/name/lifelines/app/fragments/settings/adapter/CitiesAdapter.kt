/*
 * Lists cities as checkable rows and filters them by a search string. `citiesListCopy` holds every
 * city added, and `citiesList` holds the rows currently shown. The public `userCitiesToSetList` is
 * the working selection that callers read and seed. `checkedItems` is recomputed from that
 * selection on each bind. A click toggles both the selection and `checkedItems`, then redraws all
 * rows.
 */
package name.lifelines.app.fragments.settings.adapter

import android.graphics.Color
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView

import com.dornetia.app.models.DocumentLocation

import javax.inject.Inject

import name.lifelines.app.databinding.LiCheckboxBinding
import name.lifelines.app.utils.ThemeManager

class CitiesAdapter @Inject constructor(private val themeManager: ThemeManager) : RecyclerView.Adapter<CitiesAdapter.ViewHolder>() {
    private val citiesList: MutableList<DocumentLocation> = mutableListOf()
    private var citiesListCopy: MutableList<DocumentLocation> = mutableListOf()
    private val userCitiesList: MutableList<DocumentLocation> = mutableListOf()
    val userCitiesToSetList: MutableList<DocumentLocation> = mutableListOf()
    /**
     * Keyed by city id and rewritten in `bind`, so it mirrors `userCitiesToSetList` for every row
     * that has been bound.
     */
    private val checkedItems: SparseBooleanArray = SparseBooleanArray()
    /**
     * Read once at construction, so a theme change made afterwards is not picked up by this
     * adapter.
     */
    private var currentTheme = themeManager.currentTheme

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LiCheckboxBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(citiesList[position])
    }

    override fun getItemCount(): Int {
        return citiesList.size
    }

    /**
     * An empty query restores the full list. Otherwise it keeps the cities whose lowercased name
     * contains the lowercased query, so "par" matches "Paris".
     */
    fun search(str: String) {
        citiesList.clear()
        if (str.isEmpty()) {
            citiesList.addAll(citiesListCopy)
        } else {
            val query = str.lowercase()
            for (item in citiesListCopy) {
                if (item.name.lowercase().contains(query)) {
                    citiesList.add(item)
                }
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Appends to both lists rather than replacing them, so each call grows the shown list and the
     * search source alike.
     */
    fun addCities(cities: List<DocumentLocation>) {
        citiesList.addAll(cities)
        citiesListCopy.addAll(cities)

        notifyDataSetChanged()
    }

    fun addUserCities(userCities: List<DocumentLocation>) {
        userCitiesList.addAll(userCities)
        userCitiesList.clear()
        // Each given city is appended to the selection, and those rows render as checked on the
        // next bind.
        for (cityName in userCities) {
            userCitiesToSetList.add(cityName)
        }
        notifyDataSetChanged()
    }

    /**
     * Empties the selection, so after the redraw every row binds as unchecked.
     */
    fun clearList() {
        userCitiesList.clear()
        userCitiesToSetList.clear()
        notifyDataSetChanged()
    }

    fun removeItem(location: DocumentLocation) {
        // Removes the first entry equal to `location`; rows are matched by `DocumentLocation`
        // equality, not by position.
        userCitiesToSetList.remove(location)
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: LiCheckboxBinding) : RecyclerView.ViewHolder(binding.root) {
        private val cityCheckBox = binding.checkbox
        private val cityName = binding.settingText

        fun bind(cityItem: DocumentLocation) {

            // Membership uses equality, so a city counts as selected if an equal object is in the
            // selection.
            if (userCitiesToSetList.contains(cityItem)) {
                checkedItems.put(cityItem.id, true)
            } else {
                checkedItems.put(cityItem.id, false)
            }

            cityName.text = cityItem.name

            cityCheckBox.isChecked = checkedItems[cityItem.id]

            // Only when the default night mode equals 2 does the name colour follow the checked
            // state here.
            if (AppCompatDelegate.getDefaultNightMode() == 2) {
                if (cityCheckBox.isChecked) {
                    cityName.setTextColor(Color.parseColor("#A29DD1"))
                } else {
                    cityName.setTextColor(Color.parseColor("#DDDDDD"))
                }
            }

            itemView.setOnClickListener {
                // Toggles from the stored state rather than the checkbox, keeping selection, map
                // and checkbox in step.
                if (checkedItems[cityItem.id]) {
                    cityCheckBox.isChecked = false
                    if (AppCompatDelegate.getDefaultNightMode() == 2) {
                        cityName.setTextColor(Color.parseColor("#DDDDDD"))
                    }
                    userCitiesToSetList.remove(cityItem)
                    checkedItems.put(cityItem.id, false)
                } else {
                    cityCheckBox.isChecked = true
                    if (AppCompatDelegate.getDefaultNightMode() == 2) {
                        cityName.setTextColor(Color.parseColor("#A29DD1"))
                    }
                    userCitiesToSetList.add(cityItem)
                    checkedItems.put(cityItem.id, true)
                }
                // Redraws every row, so each one re-derives its checked state from the updated
                // selection.
                notifyDataSetChanged()
            }

            // Runs last in `bind`, so this theme colour is the final text colour for the row.
            binding.settingText.setTextColor(currentTheme.textPrimaryColor())
        }
    }
}
