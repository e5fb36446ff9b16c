/*
 * Wraps one User instance in a read-only property.
 */
package name.lifelines.app.utils

import com.dornetia.app.models.User

class UpdateUser(val user: User)
