// Stand-in for Mojang's DataFixerUpper Codec (the stand-in only decodes, from gson JSON)
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
	/** Throws IllegalArgumentException on input it cannot read (the game returns a DataResult). */
	A decode(JsonElement input);
}
