// Stand-in for Mojang's DataFixerUpper K1 (type-constructor marker)
package com.mojang.datafixers.kinds;

public interface K1 {
}
