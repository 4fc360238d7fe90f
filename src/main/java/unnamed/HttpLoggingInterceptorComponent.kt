/*
 * Exposes a provider that supplies HTTP logging interceptor instances.
 */
package unnamed

interface HttpLoggingInterceptorComponent {
    fun httpLoggingInterceptorProvider(): InstanceProvider<HttpLoggingInterceptor>
}
