package unnamed

import java.net.InetSocketAddress
import java.net.Proxy

/**
 * Wrapper that provides methods to create different types of Http or SOCKS [Proxy].
 * 包装类，提供创建不同类型的代理的方法
 * HTTP代理：需要设置代理的主机、端口以及代理类型，把他们置入新建的Proxy
 * SOCKS代理：需要设置SOCKS的主机、端口
 */
object ProxyFactory {

     /**
      * Always an HTTP proxy. InetSocketAddress tries to resolve the host at once and throws for a
      * port outside 0..65535.
      */
     fun setParams(info:ProxyConfig): Proxy {
        return Proxy(
            Proxy.Type.HTTP,
            InetSocketAddress(info.getHost(), info.getPort())
            )
    }

    fun socksProxy(host: String,port:Int): Proxy {
        return Proxy(Proxy.Type.SOCKS, InetSocketAddress(host, port))
    }
}
