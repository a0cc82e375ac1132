// Stand-in for Forge's CapabilityToken: new CapabilityToken<MyType>(){} names the type MyType
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CapabilityToken<T> {
	protected final String getType() {
		Type arg = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		return (arg instanceof ParameterizedType p ? p.getRawType() : arg).getTypeName();
	}
}
