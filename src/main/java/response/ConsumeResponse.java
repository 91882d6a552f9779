package response;

/** Old SDK: the game server's reply (code 0 is success). */
public class ConsumeResponse extends api.BaseResponse<Object> {
}
