// Stand-in for the Bukkit API: the help for one command, such as "/chat".
package org.bukkit.help;

public class HelpTopic {

	private final String name;

	public HelpTopic(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
