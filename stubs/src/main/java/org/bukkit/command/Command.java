/* Stand-in of the Bukkit API (no registry here serves it): plain code of its own, with the members the plugin calls. */
package org.bukkit.command;

/**
 * A command declared in plugin.yml; the executor set on it runs it.
 */
public class Command {

	private final String usage;
	private CommandExecutor executor;

	public Command(String usage) {
		this.usage = usage;
	}

	public String getUsage() {
		return usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * False, so that the usage is shown, where no executor is set or the executor returns false.
	 */
	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}
