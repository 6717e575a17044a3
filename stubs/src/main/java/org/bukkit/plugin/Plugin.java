// Stand-in for the Bukkit API: a plug-in, as events are registered for it.
package org.bukkit.plugin;

public interface Plugin {
}
