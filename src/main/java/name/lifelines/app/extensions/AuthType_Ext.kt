/*
 * Maps each sign-in type to its drawable resource. The mapping is offered both as an extension
 * property and as a plain function that Java calls by the name iconOf.
 */
package name.lifelines.app.extensions

import androidx.annotation.DrawableRes
import com.dornetia.app.models.AuthType
import name.lifelines.app.R

@get:DrawableRes
val AuthType.icon: Int
    get() = when (this) {
        AuthType.APPLE -> R.drawable.ic_apple
        AuthType.GOOGLE -> R.drawable.ic_google2
        AuthType.OK -> R.drawable.ic_odnoklassniki2
        AuthType.VK -> R.drawable.ic_vk
        AuthType.EMAIL -> R.drawable.ic_mail
        // DEVICE has no icon; 0 is never a valid resource id, so callers treat it as none.
        AuthType.DEVICE -> 0
    }

/**
 * This only forwards to the icon property, so DEVICE gives 0 here as well.
 */
@DrawableRes
@JvmName("iconOf")
fun getIcon(authType: AuthType): Int = authType.icon
