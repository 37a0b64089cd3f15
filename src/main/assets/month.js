// Shared by the month pages: lists the month's days and the controls that call the app's cpjs bridge.
// Month 13 is December 2016, whose days go out as "13-dd-2016", the form Activity4's cell tap builds;
// its day count, read one month on (January 2017), is December's 31.
function pad(n) {
	return (n < 10 ? '0' : '') + n;
}

function showMonth(mm, year) {
	var html = '<p><button onclick="cpjs.next(\'swiperight\')">Previous</button> '
		+ '<button onclick="cpjs.today()">Today</button> '
		+ '<button onclick="cpjs.grid()">Month</button> '
		+ '<button onclick="cpjs.next(\'swipeleft\')">Next</button></p>';
	var days = new Date(year, mm, 0).getDate();
	for (var d = 1; d <= days; d++) {
		html += '<button onclick="cpjs.sendToAndroid(\'' + pad(mm) + '-' + pad(d) + '-' + year + '\')">' + d + '</button> ';
	}
	document.getElementById('month').innerHTML = html;
}
