package name.lifelines.app.utils.error

import com.dornetia.app.models.ErrorMessage
import name.lifelines.app.R

import retrofit2.HttpException

enum class ConnectionError(val title: String, val icon: Int, val message: String) {
    SERVER_ERROR(
        title = "Ошибка",
        icon = R.drawable.ic_settings,
        message = "На сервере ведутся технические работы, попробуйте позже."
    ),
    NETWORK_ERROR(
        title = "Ошибка соединения",
        icon = R.drawable.ic_wifi,
        message = "Связь с интернетом потеряна, попробуйте обновить страницу."
    );

    companion object {
        /**
         * An answer with an error status (an HttpException, or the ErrorMessage the call adapter
         * makes of its body) maps to SERVER_ERROR; every other throwable is a connection failure.
         */
        fun getByException(exception: Throwable): ConnectionError {
            return if (exception is HttpException || exception is ErrorMessage) {
                SERVER_ERROR
            } else {
                NETWORK_ERROR
            }
        }
    }
}
