package com.obnoto.brandnewtube.Model;

/** The "owner" object of a playlist video; no caller reads its members. */
public class PlaylistOwnerModel {
}
