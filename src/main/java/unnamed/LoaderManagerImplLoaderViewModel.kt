/*
 * Factory that returns a new SecureTextFieldControllerImpl on each call, typed as
 * SecureTextFieldController.
 */
@file:JvmName("LoaderManagerImplLoaderViewModel")

package unnamed

fun create(): SecureTextFieldController {
    return SecureTextFieldControllerImpl()
}
