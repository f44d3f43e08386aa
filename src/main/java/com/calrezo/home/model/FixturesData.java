/*
 * Holds static pools of sample chat data shared by the fixture builders. getRandomId returns a
 * fresh UUID string on each call, and getRandomMessage picks one of four texts using the shared
 * Random.
 */
package com.calrezo.home.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

/**
 * Sample data for the chat fixtures: two authors with their pictures, and a few texts.
 */
abstract class FixturesData {

    static final Random rnd = new Random();

    static final ArrayList<String> names = new ArrayList<>(Arrays.asList("Anna", "Ben"));

    static final ArrayList<String> avatars = new ArrayList<>(Arrays.asList(
            "avatar_anna", "avatar_ben"));

    private static final ArrayList<String> messages = new ArrayList<>(Arrays.asList(
            "Hello", "Is the door locked?", "The lights are off", "See you at home"));

    static String getRandomId() {
        return UUID.randomUUID().toString();
    }

    static String getRandomMessage() {
        // nextInt(size) yields 0 to 3 for the four texts, always a valid index.
        return messages.get(rnd.nextInt(messages.size()));
    }
}
