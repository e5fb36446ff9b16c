package name.lifelines.app.base

import com.github.terrakok.cicerone.Screen

import name.lifelines.app.Screens

/**
 * A last-in, first-out stack of screens: the last added screen is the first one popped.
 */
object NavigationStack {
    private val listDestinations = arrayListOf<Screen>()

    /**
     * Добавление экрана в стек навигации
     * @param
     * destination - экран
     */
    fun addDestination(destination: Screen) {
        listDestinations.add(destination)
    }

    /**
     * Возвращает экран из стека навигации
     * @return
     * destination - экран
     */
    fun popDestination(): Screen {
        val screen = if (listDestinations.size > 0) {
            listDestinations[listDestinations.size-1]
        // removeAt returns the removed element, so the top screen is both the value of this branch
        // and taken off the list.
        listDestinations.removeAt(listDestinations.size-1)
        } else {
            // On an empty stack a new main screen is returned and the stack stays empty.
            Screens.Main()
        }

        return screen
    }

    /**
     * Получаем количество экранов в стеке навигации
     * @return
     * count - количество экранов
     */
    val count: Int
        get() = listDestinations.size

    /** The same count, for callers that ask for it as a function. */
    @JvmName("countOf")
    fun getCount(): Int = count

    /**
     * Метод для очистки стека навигации
     */
    fun clearStack() {
        listDestinations.clear()
    }
}
