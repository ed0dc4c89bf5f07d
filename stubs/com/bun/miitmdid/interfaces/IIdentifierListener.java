/* Stand-in for the device's identifier service (a device, not rebuilt): its answer to InitSdk. */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
	void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
