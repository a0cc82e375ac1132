// Stand-in for Forge's RenderNameTagEvent
package net.minecraftforge.client.event;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Event;

/** Posted before a name tag is drawn; listeners may change the text. DENY hides the tag. */
@Event.HasResult
public class RenderNameTagEvent extends EntityEvent {
	private Component nameplateContent;

	public RenderNameTagEvent(Entity entity, Component content) {
		super(entity);
		this.nameplateContent = content;
	}

	public void setContent(Component contents) {
		this.nameplateContent = contents;
	}

	public Component getContent() {
		return nameplateContent;
	}
}
