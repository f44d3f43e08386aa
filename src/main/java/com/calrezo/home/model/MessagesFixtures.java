/*
 * Builds random sample chat messages from the shared rnd, names, avatars and id and text helpers
 * in FixturesData. getMessages makes ten groups of one to five messages, each group dated further
 * back from a start date. The single-message factories pick one of two sample users.
 */
package com.calrezo.home.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class MessagesFixtures extends FixturesData {
    /**
     * Throwing here blocks any instance, even one made through reflection.
     */
    private MessagesFixtures() {
        throw new AssertionError();
    }

    public static ArrayList<Message> getMessages(Date startDate) {
        ArrayList<Message> messages = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            int count = 1 + rnd.nextInt(5);
            for (int j = 0; j < count; j++) {
                // Images appear only in even groups at positions 0 and 3; for example, group 0
                // with count 4 yields image, text, text, image, while odd groups are all text.
                Message message = ((i % 2 == 0) && (j % 3 == 0)) ?
                        getImageMessage() : getTextMessage();

                Calendar calendar = Calendar.getInstance();
                // A null startDate leaves the calendar at the current time.
                if (startDate != null) {
                    calendar.setTime(startDate);
                }
                // Offset is i*i+1 days: group 0 is 1 day back, group 3 is 10 days back, so every
                // message in one group shares a date.
                calendar.add(Calendar.DAY_OF_MONTH, -(i * i + 1));
                message.setCreatedAt(calendar.getTime());
                messages.add(message);
            }
        }
        return messages;
    }

    public static Message getImageMessage() {
        return new Message(getRandomId(), getUser(), null);
    }
    public static Message getVoiceMessage() {
        Message message = new Message(getRandomId(), getUser(), null);
        message.setVoice(new Message.Voice("http://example.com", rnd.nextInt(200) + 30));
        return message;
    }

    public static Message getTextMessage() {
        return getTextMessage(getRandomMessage());
    }

    public static Message getTextMessage(String text) {
        return new Message(getRandomId(), getUser(), text);
    }

    private static User getUser() {
        // One coin flip selects index 0 or 1 for id, name and avatar together, so names and
        // avatars need at least two entries.
        boolean even = rnd.nextBoolean();
        return new User(
                even ? "0" : "1",
                names.get(even ? 0 : 1),
                avatars.get(even ? 0 : 1),
                true);
    }
}
