package com.zalmelix.data.model;

// A list row: the chant it shows.
public interface Browsable {
    Chant getChant();
}
