/* Device identifier service stand-in: its answer to InitSdk. */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
	void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
