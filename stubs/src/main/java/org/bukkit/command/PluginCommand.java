// Stand-in for the Bukkit API: a command declared in plugin.yml, run by the executor the plug-in sets.
package org.bukkit.command;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** An executor that returns false has its sender shown the usage, "/" and the label. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean done = executor != null && executor.onCommand(sender, this, label, args);
		if (!done) {
			sender.sendMessage("/" + label);
		}
		return done;
	}
}
