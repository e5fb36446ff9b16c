package name.lifelines.app.utils

/**
 * Интерфейс отвечающий за обработку нажатий на системную кнопку "назад".
 */
interface OnBackClickListener {

    /**
     * @return True, если событие было обработано, иначе — false.
     */
    fun onBackClick(): Boolean
}
