package name.lifelines.app.fragments.settings.resonant.presenter

import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.repository.SystemRepository
import name.lifelines.app.domain.repository.UserGlobalFeedRepository
import name.lifelines.app.fragments.settings.CategoriesPresenter
import name.lifelines.app.fragments.settings.CategoriesSettingsFragmentView
import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel
import name.lifelines.app.utils.SaveResonantSettings
import name.lifelines.app.utils.UpdateGlobalFeeds

/**
 * viewState comes from CategoriesResonantSettingsFragmentPresenter$$ViewStateProvider, so commands
 * pass through CategoriesSettingsFragmentView$$State before reaching the view.
 */
@InjectViewState
class CategoriesResonantSettingsFragmentPresenter @Inject constructor(
    private val systemRepository: SystemRepository,
    private val globalRepository: UserGlobalFeedRepository,
    private val bus: Bus
) : MvpPresenter<CategoriesSettingsFragmentView>(), CategoriesPresenter {

    // Флаг загрузки категорий
    override var isCategoriesLoaded: Boolean = false

    // Флаг загрузки исключенных категорий
    override var isExcludedCategoriesLoaded: Boolean = false

    // Список получения данных
    private val compositeDisposableForGet = CompositeDisposable()

    // Список сохранения данных
    private val compositeDisposableForSet = CompositeDisposable()

    // Список исключенных категорий для пользователя (клетка)
    override val userExcludedCategories: MutableList<TopicCellModel> = mutableListOf()

    // Список исключенных категорий для пользователя (id)
    override val userExcludedCategoriesIds: MutableList<Long> = mutableListOf()

    // Список всех категорий (id)
    override val categoriesListIds: MutableList<Long> = mutableListOf()

    // Список всех категорий (клетка)
    override val categoriesList: MutableList<TopicCellModel> = mutableListOf()

    // Получение категорий (общий список)
    override fun loadCategories() {

        // Отображение индикатора загрузки
        viewState.showCategoriesProgressBar()

        // Обработка результата
        val observable = systemRepository.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Excluded categories are requested only after this succeeds, so the view gets the full
        // list only once both sets are known. The lists are appended and never cleared, so a
        // second successful load adds every category and id again.
        compositeDisposableForGet.add(observable
                .subscribe({ categories ->

                    // Категорию были успешно получены
                    isCategoriesLoaded = true

                    // Добавление категорий
                    categoriesList.addAll(convertToCellModel(categories))

                    // Добавление id категорий
                    categoriesList.forEach { item ->
                        categoriesListIds.add(item.id)
                    }

                    // Получение исключенных категорий, которые указал пользователь
                    loadUserExcludedCategories()
                }, { error ->
                    // Убрать индикатор загрузки
                    viewState.hideCategoriesProgressBar()
                }))
    }


    // Получение исключенных категорий, которые указал пользователь
    override fun loadUserExcludedCategories() {

        // Обработка результата
        val observable = globalRepository.excludedCategories
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // The list is shown only here, after the categories and the excluded categories have
        // arrived. A failure only hides the progress bar.
        compositeDisposableForGet.add(
                observable
                        .subscribe({ excludedCategories ->

                            // Исключенные категории были успешно получены
                            isExcludedCategoriesLoaded = true

                            // Добавление исключенных категорий
                            userExcludedCategories.addAll(convertToCellModel(excludedCategories))

                            // Добавление id исключенных категорий
                            userExcludedCategories.forEach { item ->
                                userExcludedCategoriesIds.add(item.id)
                            }

                            // Отображение списка категорий
                            viewState.addCategories(categoriesList)

                            // Убрать индикатор загрузки
                            viewState.hideCategoriesProgressBar()
                        }, {
                            // Убрать индикатор загрузки
                            viewState.hideCategoriesProgressBar()
                        }))
    }

    // Указание, какие категории пользователь выбрал как исключенные
    override fun setUserExcludedCategories() {

        // Исключенные категории не получены: сохранение не затирает их
        if (!isExcludedCategoriesLoaded) {
            bus.post(UpdateGlobalFeeds(UpdateGlobalFeeds.CATEGORY))
            return
        }

        // Получение исключенных категорий
        val excludedCats: MutableList<Long> = mutableListOf()
        userExcludedCategories.forEach { item ->
            excludedCats.add(item.id)
        }

        // Сохранение настроек
        compositeDisposableForSet.add(globalRepository.setExcludedCategories(userExcludedCategoriesIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    // Уведомление глобального списка о необходимости обновления ленты
                    bus.post(UpdateGlobalFeeds(UpdateGlobalFeeds.CATEGORY))
                }, {
                }))
    }

    /**
     * The get container is disposed, not cleared. Under RxJava, anything added to it later is
     * disposed at once, so loads cannot be restarted on this instance. The set container is left
     * alone, so a save already running still finishes and posts UpdateGlobalFeeds.
     */
    override fun onDetach() {

        // Отмена подписки
        compositeDisposableForGet.dispose()

        // Отписка от шины Otto
        bus.unregister(this)
    }

    /**
     * Registration is tied to attach, so SaveResonantSettings is handled only while a view is
     * attached. Otto throws when it unregisters an object that was never registered, so onDetach
     * relies on this having run first.
     */
    override fun onAttach() {

        // Подписка на шину Otto
        bus.register(this)
    }

    // Событие "Сохранить настройки"
    @Subscribe
    fun onSaveSettings(saveSettings: SaveResonantSettings) {

        // Сохранение исключенных категорий
        setUserExcludedCategories()
    }
}
