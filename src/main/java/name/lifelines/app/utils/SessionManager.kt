/*
 * Keeps session data for the app: the auth token and avatar URL persist in a private
 * SharedPreferences file named by the app_name string, while the user and profile live only in
 * this instance's memory. Setting the user also stores its photo as the avatar URL, and logout
 * clears both memory and stored keys.
 */
package name.lifelines.app.utils

import android.content.Context
import android.content.SharedPreferences
import com.dornetia.app.models.Profile
import com.dornetia.app.models.User
import java.util.UUID
import javax.inject.Inject
import name.lifelines.app.R

class SessionManager @Inject constructor(private val context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)

    private var _avatarUrl: String? = null
    @JvmName("userAvatarUrlOf")
    fun getUserAvatarUrl(): String? {
        // Passing null to putString removes the key, so after logout or a null url this returns an
        // empty string, not null.
        return prefs.getString(AVATAR_URL, "")
    }

    @JvmName("userAvatarUrlTo")
    fun setUserAvatarUrl(url: String?) {
        val editor = prefs.edit()
        editor.putString(AVATAR_URL, url)
        editor.apply()
        _avatarUrl = url
    }

    private var _user: User? = null


    fun saveAuthToken(token: String) {
        val editor = prefs.edit()
        editor.putString(AUTH_TOKEN, token)
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply()
    }

    @JvmName("authTokenOf")
    fun getAuthToken(): UUID? {
        // A never-saved or malformed token yields null, since UUID.fromString throws on both and
        // the exception is caught.
        return try {
            var str = prefs.getString(AUTH_TOKEN, null)
            UUID.fromString(str)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Held only in memory, so it does not survive process restart.
     */
    var profile: Profile? = null
        set (value) {
            field = value
        }

    @JvmName("userTo")
    fun setUser(user: User?) {
        _user = user
        // A null user also clears the stored avatar, since user?.photo is then null.
        setUserAvatarUrl(user?.photo)
    }

    @JvmName("userOf")
    fun getUser() : User?{
        return _user
    }

    @JvmName("userIdOf")
    fun getUserId() : Long?{
        return _user?.userId
    }

    // Callers use these also as properties.
    val authToken: UUID? get() = getAuthToken()
    var userAvatarUrl: String?
        get() = getUserAvatarUrl()
        set(value) = setUserAvatarUrl(value)
    var user: User?
        get() = getUser()
        set(value) = setUser(value)
    val userId: Long? get() = getUserId()

    fun logout(){
        profile = null
        _user = null
        _avatarUrl = null
        val editor = prefs.edit()
        // Removes both keys, so getAuthToken then returns null and getUserAvatarUrl returns an
        // empty string.
        editor.putString(AUTH_TOKEN, null)
        editor.putString(AVATAR_URL, null)
        editor.apply()
    }

    companion object {
        const val AUTH_TOKEN = "AUTH_TOKEN"
        const val AVATAR_URL = "AVATAR_URL"
    }
}
