/*
 * A plain record of one object's position, action, tile, type and visibility, with every field
 * public and set by the constructor.
 */
package com.ps.game.objects;

public class object {
    public float posX,posY,action;
    public int currenTile;
    public int type;
    public boolean appear;
    public object(float _posX, float _posY, float _action, int _currentTile, int _type, boolean _appear) {
        posX = _posX;
        posY = _posY;
        action = _action;
        currenTile = _currentTile;
        type = _type;
        appear = _appear;
    }
}
