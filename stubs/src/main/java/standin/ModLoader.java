// Stand-in host: the mod loader (finds the @Mod class and event subscribers, fills registries, runs setup)
package standin;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/**
 * What Forge's loader does, in one thread: registers the static @SubscribeEvent methods of every
 * {@code @Mod.EventBusSubscriber} class found among the compiled classes of the classpath's directories on the bus
 * its {@code bus} names (client subscribers too: both sides run here), constructs the {@code @Mod} class, posts a
 * RegisterEvent per registry (blocks, items, the rest), then RegisterCapabilitiesEvent, FMLCommonSetupEvent and
 * FMLClientSetupEvent on the mod bus.
 */
public final class ModLoader {
	private static boolean loaded;

	/** Loads the mod(s) found on the classpath; a second call does nothing. */
	public static synchronized void load() {
		if (loaded)
			return;
		loaded = true;
		IEventBus modBus = modBus();
		List<Class<?>> classes = scanClasses();
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub != null)
				(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
		}
		for (Class<?> c : classes) {
			// Every @Mod class found is constructed whatever id it names, unlike Forge, which
			// constructs only mods that a mods.toml declares.
			if (c.isAnnotationPresent(Mod.class)) {
				try {
					var ctor = c.getDeclaredConstructor();
					ctor.setAccessible(true);
					ctor.newInstance();
				} catch (java.lang.reflect.InvocationTargetException e) {
					if (e.getCause() instanceof RuntimeException r)
						throw r;
					throw new IllegalStateException("Constructing mod " + c.getName() + " failed", e.getCause());
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Cannot construct mod " + c.getName(), e);
				}
			}
		}
		RegisterEvent.postAll(modBus);
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new FMLClientSetupEvent());
	}

	/** The mod event bus (FMLJavaModLoadingContext.get().getModEventBus()). */
	public static IEventBus modBus() {
		return FMLJavaModLoadingContext.get().getModEventBus();
	}

	/** The classes in the classpath's directories (jars are libraries), outside the stand-in's packages, loaded without init, by name. */
	private static List<Class<?>> scanClasses() {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		// The class path and the loader's roots differ when a tool such as exec:java runs the program in its own loader.
		Set<Path> roots = new LinkedHashSet<>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
			if (!entry.isEmpty())
				roots.add(Paths.get(entry).toAbsolutePath().normalize());
		try {
			for (URL url : Collections.list(loader.getResources("")))
				if (url.getProtocol().equals("file"))
					roots.add(Paths.get(url.toURI()).toAbsolutePath().normalize());
		} catch (IOException | java.net.URISyntaxException e) {
			throw new IllegalStateException("Cannot list the class path", e);
		}
		Set<String> names = new java.util.TreeSet<>();
		for (Path root : roots) {
			if (!Files.isDirectory(root))
				continue;
			try (Stream<Path> files = Files.walk(root)) {
				files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '.')).filter(n -> n.endsWith(".class") && !n.contains("-info")
						&& !n.matches("(net\\.minecraft(forge)?|com\\.mojang|standin)\\..*")).forEach(n -> names.add(n.substring(0, n.length() - 6)));
			} catch (IOException e) {
				throw new IllegalStateException("Cannot scan " + root, e);
			}
		}
		List<Class<?>> classes = new java.util.ArrayList<>();
		for (String name : names) {
			try {
				classes.add(Class.forName(name, false, loader));
			} catch (ClassNotFoundException | LinkageError e) {
				// not loadable here: not a mod class
			}
		}
		return classes;
	}
}
