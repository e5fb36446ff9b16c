/*
 * Name, logo and type describing where a knowledge item comes from.
 */
package com.dornetia.app.models

data class KnowledgeSource(
    val name: String,
    val logo: String,
    val type: String )
