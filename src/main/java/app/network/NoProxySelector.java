/*
 * Makes every URI connect directly: select returns a one-element list holding Proxy.NO_PROXY, and
 * connectFailed does nothing.
 */
package app.network;

import util.LocaleUtil;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NoProxySelector extends ProxySelector {
    @Override
    public final List select(URI uri) {
        Proxy proxy = Proxy.NO_PROXY;
        Intrinsics.checkNotNullExpressionValue(proxy, "NO_PROXY");
        return LocaleUtil.listOf(new Proxy[]{proxy});
    }

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException e) {
    }
}
