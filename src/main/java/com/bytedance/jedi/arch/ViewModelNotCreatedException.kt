/*
 * IllegalStateException subtype that carries only a message and adds no state.
 */
package com.bytedance.jedi.arch

class ViewModelNotCreatedException(msg: String) : IllegalStateException(msg)
