// Stand-in for Forge's @OnlyIn (informational here: both sides share one JVM)
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
	Dist value();
}
