// Stand-in for the host class net.minecraft.util.ResourceLocation (Minecraft/Forge is not available here).
package net.minecraft.util;

import java.util.Locale;

public class ResourceLocation {

	protected final String resourceDomain;
	protected final String resourcePath;

	public ResourceLocation(String location)
	{
		this(domainOf(location), pathOf(location));
	}

	public ResourceLocation(String domain, String path)
	{
		this.resourceDomain = (domain == null || domain.isEmpty() ? "minecraft" : domain).toLowerCase(Locale.ROOT);
		this.resourcePath = path.toLowerCase(Locale.ROOT);
	}

	private static String domainOf(String location)
	{
		int i = location.indexOf(':');
		// A one-letter domain is kept here ("a:b" gives a:b), unlike Minecraft, which keeps
		// minecraft as the domain for it.
		return i > 0 ? location.substring(0, i) : "minecraft";
	}

	private static String pathOf(String location)
	{
		int i = location.indexOf(':');
		return i >= 0 ? location.substring(i + 1) : location;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (!(o instanceof ResourceLocation)) return false;
		ResourceLocation r = (ResourceLocation) o;
		return resourceDomain.equals(r.resourceDomain) && resourcePath.equals(r.resourcePath);
	}

	@Override
	public int hashCode()
	{
		return 31 * resourceDomain.hashCode() + resourcePath.hashCode();
	}

	@Override
	public String toString()
	{
		return resourceDomain + ":" + resourcePath;
	}
}
