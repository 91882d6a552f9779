package model;

/** Old SDK: the game server's reply to an entry action (code 0 is success). */
public class ResultResponse extends api.BaseResponse<Object> {
}
