/*
 * Sign-in sources, each carrying a string equal to its constant name.
 */
package com.dornetia.app.models

enum class AuthType (val type: String) {
    GOOGLE("GOOGLE"),
    APPLE("APPLE"),
    VK("VK"),
    OK("OK"),
    EMAIL("EMAIL"),
    DEVICE("DEVICE");
}
