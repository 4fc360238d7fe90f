/*
 * An empty subclass of the AndroidX FileProvider that adds no behavior of its own.
 */
package com.volcengine.ckbase.base

import androidx.core.content.FileProvider

class CKOneFileProvider : FileProvider()
