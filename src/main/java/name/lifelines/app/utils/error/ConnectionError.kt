package name.lifelines.app.utils.error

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
         * Any HttpException, where the server answered with an error status, maps to SERVER_ERROR;
         * every other throwable is treated as a connection failure.
         */
        fun getByException(exception: Throwable): ConnectionError {
            return if (exception is HttpException) {
                SERVER_ERROR
            } else {
                NETWORK_ERROR
            }
        }
    }
}
