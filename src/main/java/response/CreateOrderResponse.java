package response;

/** Old SDK: the game server's reply (code 0 is success). */
public class CreateOrderResponse extends api.BaseResponse<Object> {
}
