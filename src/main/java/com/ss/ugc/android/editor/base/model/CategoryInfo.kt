/*
 * Mutable name and key pair; both default to empty strings.
 */
package com.ss.ugc.android.editor.base.model

class CategoryInfo(var name : String = "", var key : String = "")
